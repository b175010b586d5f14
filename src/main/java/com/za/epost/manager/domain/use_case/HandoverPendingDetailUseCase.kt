/*
 * Fetches one agent's pending handover labels through the repository inside a cold flow, which
 * repeats the request each time a collector subscribes.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.agentLabelList.AgentLabelList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandoverPendingDetailUseCase @Inject constructor(
    private val repository: OfficerRepository
){
    /**
     * Collectors see Loading first, then one Success holding the repository's list or one Error
     * built by passing the exception to ErrorUtils.errorHandler.
     */
    operator fun invoke(agentId: Int):
            Flow<Resource<AgentLabelList>> = flow {
        try {
            emit(Resource.Loading())
            val list = repository.getHandoverPendingDetail(agentId)
            emit(Resource.Success(list))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
