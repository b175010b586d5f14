/*
 * Exposes the repository's list of agents with pending handovers as a cold flow of Resource states
 * that starts again on every collection.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.agentList.AgentList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandoverPendingListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Takes no arguments, and any Exception thrown by the fetch becomes a single Error emission
     * rather than reaching the collector.
     */
    operator fun invoke(): Flow<Resource<AgentList>> = flow {
        try {
            emit(Resource.Loading())
            val list = repository.getHandoverPendingList()
            emit(Resource.Success(list))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
