/*
 * Fetches one page of EmoList data through OfficerRepository and reports progress as a cold Flow:
 * Loading, then Success with the EmoList, or Error when the fetch throws.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.emoList.EmoList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmoListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * status, type and page go unchanged to getEmoListByPage; a failure after Loading yields Error
     * and no Success.
     */
    operator fun invoke(status: String, type: String, page: Int): Flow<Resource<EmoList>> = flow {
        try {
            emit(Resource.Loading())
            val emoList =
                repository.getEmoListByPage(status, type, page)
            emit(Resource.Success(data = emoList))
        } catch (e: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(e)))
        }
    }
}
