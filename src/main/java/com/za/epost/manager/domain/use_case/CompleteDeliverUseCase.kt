/*
 * Fetches a label's detail and submits its delivery completion through OfficerRepository, each as
 * a cold flow of Resource states. Both flows emit Loading first, then Success with the repository
 * result, or Error from ErrorUtils.errorHandler if the repository throws. Completion hands the
 * status, receiver model and multipart part to the repository unchanged.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompleteDeliverUseCase @Inject constructor(private val repository: OfficerRepository) {

    /**
     * Unlike CodUseCase, this invoke is not declared operator, so callers must call invoke(id) by
     * name rather than useCase(id).
     */
    fun invoke(id: Int): Flow<Resource<LabelDetail>> = flow {
        try {
            emit(Resource.Loading())
            emit(Resource.Success(repository.getLabelDetail(id)))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * No request parts are built here, so the caller must encode status and body. The id is taken
     * as a String, unlike the Int id of invoke.
     */
    fun completeSendingLabel(
        id: String,
        status: RequestBody,
        receiver: ReceiverSuccessModel,
        body: MultipartBody.Part
    ): Flow<Resource<ReturnResponse>> = flow {
        try {
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    repository.completeSendingLabel(
                    id, status, receiver, body
                )
                )
            )
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
