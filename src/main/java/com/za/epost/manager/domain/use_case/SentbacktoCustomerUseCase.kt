/*
 * Passes an id, a status part, a sender part and a multipart body part to the repository's
 * sentbacktoCustomer call, and exposes the result as a flow of Loading, then Success with a
 * ReturnResponse or Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.ReturnResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SentbacktoCustomerUseCase  @Inject constructor(
    private val repository: OfficerRepository
) {

     /**
      * This is a named method, not invoke as in the sibling use cases, so callers must call
      * SentbacktoCustomer explicitly.
      */
     fun SentbacktoCustomer(id : Int,status :RequestBody,sender : RequestBody,body:MultipartBody.Part): Flow<Resource<ReturnResponse>> = flow {
        try {
            emit(Resource.Loading())
            val item = repository.sentbacktoCustomer( id = id,status = status, sender = sender, body = body)
            emit(Resource.Success(item))
        } catch (e: Exception) {
            // Any Exception from the repository call is converted by ErrorUtils.errorHandler.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
