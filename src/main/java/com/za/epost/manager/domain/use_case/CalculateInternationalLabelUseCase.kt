/*
 * Requests an international label fee from OfficerRepository for the given model and reports
 * progress as a Flow of Resource. It emits Loading first, then Success with the
 * CalculateFeeResponse, or Error when the call throws.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.internationnalFee.CalculateFeeResponse
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateInternationalLabelModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateInternationalLabelUseCase @Inject constructor(
    private val repositoryImpl: OfficerRepository
) {
    operator fun invoke(calculateInternationalLabelModel: CalculateInternationalLabelModel): Flow<Resource<CalculateFeeResponse?>> = flow{
        emit(Resource.Loading())
        try{
            val result = repositoryImpl.calculateInternationalLabel(
                calculateInternationalLabelModel
            )
            // Logs the response at debug level before it is emitted; a null result is logged as
            // the text null.
            Log.d("Calculate response", result.toString())
            emit(Resource.Success(result))

        }catch (e: Exception){
            // Any Exception from the repository is caught, logged, and turned into an Error by
            // ErrorUtils.errorHandler rather than reaching the collector.
            Log.d("Calculate error", e.toString())
            emit(
                Resource.Error(
                    ErrorUtils.errorHandler(e)
                )
            )
        }
    }
}
