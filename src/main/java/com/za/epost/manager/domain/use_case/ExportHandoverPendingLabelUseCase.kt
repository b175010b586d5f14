/*
 * Asks OfficerRepository to export handover-pending labels for one agent and reports the outcome
 * as a cold Flow of Loading followed by Success or Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExportHandoverPendingLabelUseCase @Inject constructor(
    private val repository: OfficerRepository
) {

    operator fun invoke(agentId: Int): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            repository.exportHandoverPendingLabel(agentId = agentId)
            // The repository call returns nothing that is used here, so this Success carries no
            // export data and only signals that exportHandoverPendingLabel returned without
            // throwing.
            emit(Resource.Success(data = ""))
        } catch (e: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(e)))
        }
    }
}
