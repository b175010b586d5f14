/*
 * Reports an emergency label as delivered through the officer repository and exposes the outcome
 * as a cold flow of Resource states: Loading first, then Success with the response, or Error from
 * ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.EmergencyDeliverLabelModel
import com.za.epost.manager.domain.models.response.ReturnResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HelpScanUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        labelId: Int,
        emergencyDeliverLabelModel: EmergencyDeliverLabelModel
    ): Flow<Resource<ReturnResponse>> =
        flow {
            try {
                emit(value = Resource.Loading())

                val response = repository.deliveredEmergencyLabel(
                    labelId,
                    emergencyDeliverLabelModel
                )

                emit(Resource.Success(response))
            } catch (e: Exception) {
                // A failing request becomes an Error value, so collectors receive it as an emitted
                // state rather than a thrown exception.
                emit(value = Resource.Error(appError = ErrorUtils.errorHandler(e)))
            }
        }
}
