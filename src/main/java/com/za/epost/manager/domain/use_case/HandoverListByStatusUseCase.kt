/*
 * Runs the repository's paged handover lookup for one status inside a cold flow, which emits
 * Loading and then the result or an error each time it is collected.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandoverListByStatusUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(status: String, page : Int): Flow<Resource<FatAgentList>> = flow {
        try {
            emit(Resource.Loading())
            // If this call throws, Success is never emitted and the catch below emits one Error
            // instead.
            val list = repository.getHandoverListByStatus(status, page)
            emit(Resource.Success(list))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
