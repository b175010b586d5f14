/*
 * Wraps OfficerRepository calls for tracking-code search, manual weight confirmation, label
 * approval and received or delivery parcel lists as cold flows of Resource states. Each function
 * emits Loading first, then either Success holding the repository result or Error built by
 * ErrorUtils.errorHandler from the thrown exception. Nothing runs until a collector starts the
 * flow, and each new collection repeats the repository call.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchResultUseCase @Inject constructor(
    private val repository: OfficerRepository) {

    /**
     * Declared as operator invoke so callers can call the instance directly with a tracking code;
     * the detail response is emitted untouched.
     */
    operator fun invoke(trackingCode:String): Flow<Resource<SearchDetailResponse>> = flow{
        try {
            emit(Resource.Loading())
            val list  = repository.searchByTrackingCode(trackingCode)
            emit(Resource.Success(list))
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.d("error",e.toString())
            // The collector sees Loading followed by Error, so its progress state must be cleared
            // on Error as well as Success.
            emit(Resource.Error((ErrorUtils.errorHandler(e))))
        }
    }

    /**
     * Weight travels as the caller's string with no parsing or validation here, together with the
     * userUpdate flag.
     */
    fun confirmWeightManual(id:Int, weight:String, userUpdate:Boolean): Flow<Resource<ReturnResponse>> = flow{
        try {
            emit(Resource.Loading())
            val list  = repository.confirmWeightManual(id,weight, userUpdate)
            emit(Resource.Success(list))
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.d("error",e.toString())
            emit(Resource.Error((ErrorUtils.errorHandler(e))))
        }
    }


    fun approveLabel(id:Int): Flow<Resource<ReturnResponse>> = flow{
        try {
            emit(Resource.Loading())
            val list  = repository.approveLabel(id)
            emit(Resource.Success(list))
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.d("error",e.toString())
            emit(Resource.Error((ErrorUtils.errorHandler(e))))
        }
    }

    /**
     * lableType is forwarded to the repository exactly as given.
     */
    fun searchReceiveParcelList(lableType:String,trackingCode:String): Flow<Resource<LabelList>> = flow{
        try {
            emit(Resource.Loading())
            val list  = repository.searchReceiveParcelList(lableType,trackingCode)
            emit(Resource.Success(list))
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.d("error",e.toString())
            emit(Resource.Error((ErrorUtils.errorHandler(e))))
        }
    }

    fun deliverySearchByTrackingCode(trackingCode:String): Flow<Resource<LabelList>> = flow{
        try {
            emit(Resource.Loading())
            val list  = repository.searchDeliveryByTrackingCode(trackingCode)
            emit(Resource.Success(list))
        }
        catch (e: Exception) {
            // Unlike the other functions, this path neither prints nor logs the exception before
            // emitting Error.
            emit(Resource.Error((ErrorUtils.errorHandler(e))))
        }
    }

}
