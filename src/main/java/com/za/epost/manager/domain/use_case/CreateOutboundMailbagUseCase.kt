/*
 * Wraps four mailbag repository calls (creating an outbound mailbag, checking nested mailbags in
 * two ways, and removing a nested mailbag) in cold flows for a collector to observe. Each method
 * follows the same pattern: emit Loading, await the repository call, then emit Success with its
 * response. If the call throws an Exception, it emits an Error built by ErrorUtils.errorHandler
 * instead. Nothing runs until the returned flow is collected, and each new collection repeats the
 * repository call.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.request.login.CreateOutboundMailbagModel
import com.za.epost.manager.domain.models.response.MailBagCreateResponse
import com.za.epost.manager.domain.models.response.NestMailRemoveResponse
import com.za.epost.manager.domain.models.response.nested_mailbag.NestedMailbagResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateOutboundMailbagUseCase @Inject constructor(
    private val repository: OfficerRepository
) {

    fun createOutboundMailbag(
        createOutboundMailbagModel: CreateOutboundMailbagModel,
        force: Boolean
    ): Flow<Resource<MailBagCreateResponse>> = flow {
        try {
            // Loading is emitted inside the try before the call, so a collector first sees Loading
            // and then either Success or Error.
            emit(Resource.Loading())
            // The force flag is handed to the repository unchanged.
            val response = repository.createOutboundMailbag(createOutboundMailbagModel, force)

            emit(Resource.Success(response))
        } catch (ex: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(ex)))
        }
    }

    fun checkNested(
        mailbagTracking : String,
        destinationBranchId: Int
    ): Flow<Resource<NestedMailbagResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.checkNestedMail(mailbagTracking, destinationBranchId)

            emit(Resource.Success(response))
        } catch (ex: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(ex)))
        }
    }

    fun checkNestedForDetail(
        mailbagTracking: String,
        destinationBranchId: Int,
        transactionId: Int
    ): Flow<Resource<NestedMailbagResponse>> = flow {
        try {
            emit(Resource.Loading())
            // Unlike checkNested, this lookup also sends transactionId to the repository.
            val response = repository.checkNestedMailForDetail(mailbagTracking, destinationBranchId, transactionId)

            emit(Resource.Success(response))
        } catch (ex: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(ex)))
        }
    }

    fun removeNestedMailbag(
        transactionId: Int,
        mailbagId: Int
    ): Flow<Resource<NestMailRemoveResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The nested mailbag is identified by both the transaction id and the mailbag id.
            val response = repository.removeNestedMailbag(transactionId, mailbagId)

            emit(Resource.Success(response))
        } catch (ex: Exception) {
            emit(Resource.Error(appError = ErrorUtils.errorHandler(ex)))
        }
    }
}
