/*
 * Wraps one paged dead-mail lookup from OfficerRepository in a cold Flow that emits Loading, then
 * either Success with the fetched DeadMailList or an Error built by ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.deadMailList.DeadMailList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeadMailListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Nothing runs until the flow is collected, and each new collection repeats the repository
     * call for the given status and page.
     */
    operator fun invoke(status: String, page: Int): Flow<Resource<DeadMailList>> = flow {
        try {
            emit(Resource.Loading())
            val emoList =
                repository.getDeadMailList(status, page)
            emit(Resource.Success(data = emoList))
        } catch (e: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(e)))
        }
    }

}
