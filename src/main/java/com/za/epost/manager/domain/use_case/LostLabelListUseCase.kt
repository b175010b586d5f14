/*
 * Fetches one page of lost items for a status as a cold flow, emitting Loading and then Success
 * with the LostLabelList or Error from ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.lostLabelList.LostLabelList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LostLabelListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        status: String,
        page: Int
    ): Flow<Resource<LostLabelList>> = flow {
        try {
            emit(Resource.Loading())
            // Called again on each collection; a failure here skips Success.
            val list = repository.getLostItemList(status, page)
            emit(Resource.Success(list))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }


    }
}
