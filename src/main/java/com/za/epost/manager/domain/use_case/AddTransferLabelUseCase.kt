/*
 * Exposes two label-adding repository calls as cold flows that each emit loading, then an empty
 * success when the call returns, or an ErrorUtils message if it throws. Nothing runs until a flow
 * is collected, and each collection repeats the repository call.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.AddTransferLabelData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddTransferLabelUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(addTransferLabelData: AddTransferLabelData): Flow<Resource<String>> =
        flow {
            try {
                //emitting -> loading
                emit(Resource.Loading())
                // The success carries an empty string, so callers learn only that no exception was
                // thrown.
                repository.addTransferLabel(addTransferLabelData)
                //emitting -> Success
                emit(Resource.Success(""))
            } catch (e: Exception) {
                //emitting -> Error
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }


    /**
     * Follows the same sequence as invoke, but passes the id on to repository.addLabel along with
     * the label data.
     */
    fun addLabel(id:Int,addTransferLabelData: AddTransferLabelData): Flow<Resource<String>> =
        flow {
            try {
                //emitting -> loading
                emit(Resource.Loading())
                repository.addLabel(id,addTransferLabelData)
                //emitting -> Success
                emit(Resource.Success(""))
            } catch (e: Exception) {
                //emitting -> Error
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
}
