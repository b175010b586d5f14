/*
 * Wraps three repository calls in cold flows that report progress as Resource values. Each flow
 * emits Loading first, then Success with the repository's response, or Error built by
 * ErrorUtils.errorHandler from any caught Exception. Nothing runs until a collector starts, and
 * each new collection repeats the repository call. The class keeps no state beyond the injected
 * repository.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.SmartEnvelopeFlightCalculateModel
import com.za.epost.manager.domain.models.response.PrePrintImageResponse
import com.za.epost.manager.domain.models.response.SmartEnvelopeCalculateResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class CreateSmartEnvelopeUseCase @Inject constructor(
    private val repository: OfficerRepository
) {



    /**
     * The model is passed to the repository as it is, with no checks here, so any validation is
     * left to the repository or its caller.
     */
    fun smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel: SmartEnvelopeFlightCalculateModel):Flow<Resource<SmartEnvelopeCalculateResponse>> = flow {
        try {
            emit(Resource.Loading())
            val smartEnvelopeFlightCalculateResponse = repository.smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel)
            emit(Resource.Success(smartEnvelopeFlightCalculateResponse))
        }catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e) ))
        }
    }



    /**
     * The six arguments are passed on by name, so their order here does not need to match the
     * repository method's order.
     */
    fun smartEnvelopeLoad(
        trackingCode : String ,
        weight : String,
        deliver_branch_id : Int ,
        free_flight_fee: Boolean,
        item_type: String,
        image : MultipartBody.Part
    ) : Flow<Resource<PrePrintImageResponse>> = flow {
        try {
            emit(Resource.Loading())
            val smartEnvelopeLoadResponse = repository.smartEnvelopeLoad(
                trackingCode = trackingCode,
                weight = weight,
                deliver_branch_id = deliver_branch_id,
                free_flight_fee = free_flight_fee,
                item_type = item_type,
                image = image)
            emit(Resource.Success(smartEnvelopeLoadResponse))
        }catch (e: Exception) {
            // Logs at debug level before conversion, so the raw exception text is visible even
            // though collectors only see the handled error.
            Log.d("data>>>",e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e) ))
        }
    }



    /**
     * Same flow shape as smartEnvelopeLoad, but free_flight_fee is the last parameter here.
     */
    fun prePrintUpload(
        trackingCode : String ,
        weight : String,
        item_type : String,
        deliver_branch_id : Int ,
        image: MultipartBody.Part,
        free_flight_fee: Boolean

    ) : Flow<Resource<PrePrintImageResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The trailing free_flight_fee is positional after named arguments, which Kotlin
            // accepts only if it is the repository method's sixth parameter.
            val prePrintUploadResponse = repository.prePrintUpload(
                trackingCode = trackingCode,
                weight = weight,
                item_type = item_type,
                deliver_branch_id = deliver_branch_id,
                image = image,
                free_flight_fee
            )
            emit(Resource.Success(prePrintUploadResponse))
        }catch (e: Exception) {
            Log.d("error",e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e) ))
        }
    }





}
