/*
 * Wraps each emo-related repository call in a cold Kotlin Flow that reports progress as Resource
 * values. Every method follows one pattern: on collection it emits Loading, calls the matching
 * OfficerRepository method with its arguments unchanged, then emits Success with the result, or
 * Error with whatever ErrorUtils.errorHandler returns for a caught Exception. The class keeps no
 * state beyond the injected repository, so the calls need no order and each collection runs the
 * repository call again.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.emoList.EMOResponse
import com.za.epost.manager.domain.models.response.emoList.EmoDetail

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmoDetailUseCase @Inject constructor(private val repository: OfficerRepository) {


    /**
     * As an operator, this is called as useCase(id); nothing is fetched until the returned flow is
     * collected.
     */
    operator fun invoke(id :String): Flow<Resource<EmoDetail>> = flow {
        try {
            // Loading goes out before the repository call, so a collector sees it even when the
            // call then throws and Error follows.
            emit(Resource.Loading())
            val emoDetailResponse = repository.getEmoDetail(id)
            emit(Resource.Success(emoDetailResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun createEmoTicket(emo_id :String ,createTicketModel :CreateTicketModel): Flow<Resource<RemarksResponse>> = flow {
        try {
            emit(Resource.Loading())
            val remarksResponse = repository.createEMOTicket(emo_id,createTicketModel)
            emit(Resource.Success(remarksResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun emoRemark(id: String,mobile :String, pendingParcelRemarkModel: PendingParcelRemarkModel): Flow<Resource<RemarksResponse>> = flow {
        try {
            emit(Resource.Loading())
            val remarksResponse = repository.emoRemark(id,mobile,pendingParcelRemarkModel)
            emit(Resource.Success(remarksResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Passes status and remark straight to the repository; no check is made here on their values.
     */
    fun emoCancel(id: String, status: String, remark: String): Flow<Resource<ReturnResponse>> = flow {
        try {
            emit(Resource.Loading())
            val remarksResponse = repository.emoCancel(id,status,remark)
            emit(Resource.Success(remarksResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Success carries the repository's EMOResponse as is, the same type emoPaid yields.
     */
    fun emopaiddelegate(emo_id :String, receiver: String): Flow<Resource<EMOResponse>> = flow {
        try {
            emit(Resource.Loading())
            val remarksResponse = repository.emopaiddelegate(emo_id,receiver)
            emit(Resource.Success(remarksResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun emoPaid(emo_id :String): Flow<Resource<EMOResponse>> = flow {
        try {
            emit(Resource.Loading())
            val remarksResponse = repository.emopaid(emo_id)
            emit(Resource.Success(remarksResponse))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
