/*
 * Exposes two officer repository requests as cold flows of Resource states for a caller to
 * collect. Each collection emits Loading, then the request's result as Success, or, if the request
 * throws, an Error built by ErrorUtils.errorHandler. Nothing is requested until the flow is
 * collected, and every collection repeats the request.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandoverStartDetailUseCase @Inject constructor(
    private val repository: OfficerRepository,
) {

    operator fun invoke(agentId: Int): Flow<Resource<HandoverStartDetailData>> = flow {
        try {
            emit(Resource.Loading())
            val data = repository.getHandoverStartDetail(agentId)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as invoke, for the export request
     * keyed by the given id.
     */
    fun exportHandOver(id: Int): Flow<Resource<RemarksResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.exportHandOver(id)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
