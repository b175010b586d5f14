/*
 * Wraps the repository call that records a handover-pending label in a cold flow, so each
 * collector sees loading, then an empty success, or an error message built by ErrorUtils.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.AddLabelData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddHandoverPendingLabelUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(addLabelData: AddLabelData): Flow<Resource<String>> = flow {
        try {
            //emitting -> loading
            emit(Resource.Loading())
            // Any exception from this call skips the success emit and lands in the catch below.
            repository.addHandoverPendingLabel(addLabelData)
            //emitting -> Success
            emit(Resource.Success(""))
        } catch (e: Exception) {
            //emitting -> Error
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
