/*
 * Wraps each mailbag repository call in a cold Flow of Resource states for the caller to collect.
 * Every method follows the same path: emit Loading, await the matching OfficerRepository call,
 * then emit Success with its response, or Error with the message ErrorUtils.errorHandler builds
 * from the caught exception. Nothing runs until the flow is collected, and each new collection
 * issues the request again. The methods share no state beyond the injected repository.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.AddLabelsModel
import com.za.epost.manager.domain.models.RemoveLabelsModel
import com.za.epost.manager.domain.models.response.PostInboundModel
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repository arrives through javax.inject constructor injection and is the only dependency
 * every method delegates to.
 */
class MailbagDetailUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Fetches one inbound mailbag's detail by id and uses the same response type as the outbound
     * lookup.
     */
    fun inBoundDetail(id: String): Flow<Resource<MailBagOutboundDetailResponse>> = flow {

        try {
            emit(Resource.Loading())

            // Loading is emitted before this call so a collector can show progress; if the call
            // throws, Success is skipped and Error follows.
            val response = repository.inBoundDetail(id)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            // Only this method also logs the raw exception text, under the tag "error", before
            // mapping it.
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
    /**
     * Mirrors inBoundDetail but reads through repository.outBoundDetail.
     */
    fun outBoundDetail(id: String): Flow<Resource<MailBagOutboundDetailResponse>> = flow {

        try {
            emit(Resource.Loading())

            val response = repository.outBoundDetail(id)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
    /**
     * Passes the model through unchanged to the repository.
     */
    fun acceptMailbagInboundLabel(postInboundModel:PostInboundModel): Flow<Resource<PostInboundResponse>> = flow {

        try {
            emit(Resource.Loading())

            val response = repository.acceptMailbagInboundLabel(postInboundModel)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }
    /**
     * Forwards six Int counts, the transaction id and the weight positionally to
     * repository.addExtra; since the Int arguments share one type, a swapped pair still compiles.
     */
    fun addExtar(
        transaction_id: Int,
        extra_register_letter_count: Int,
        extra_register_parcel_count: Int,
        extra_ordinary_letter_count: Int,
        extra_money_order: Int,
        extra_vpp_count: Int,
        extra_vpl_count: Int,
        extra_weight: Double
    ): Flow<Resource<PostInboundResponse>> = flow {

        try {
            emit(Resource.Loading())

            val response = repository.addExtra(transaction_id,
                extra_register_letter_count,
                extra_register_parcel_count,
                extra_ordinary_letter_count,
                extra_money_order,
                extra_vpp_count,
                extra_vpl_count,
                extra_weight)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }
    /**
     * Sends the whole label model in one repository call.
     */
    fun addLabel(addLabelsModel: AddLabelsModel): Flow<Resource<PostInboundResponse>> = flow {
        try {
            emit(Resource.Loading())

            val response = repository.addLabels(addLabelsModel)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }
    /**
     * Counterpart of addLabel, sending a RemoveLabelsModel instead.
     */
    fun removeLabels(removeLabelsModel: RemoveLabelsModel): Flow<Resource<PostInboundResponse>> = flow {
        try {
            emit(Resource.Loading())

            val response = repository.removeLabels(removeLabelsModel)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
    /**
     * Sends the bag's tracking code together with its weight.
     */
    fun mailbagOutboundSend(bag_tracking_code: String,weight:Double): Flow<Resource<PostInboundResponse>> = flow {
        try {
            emit(Resource.Loading())

            val response = repository.mailbagOutboundSend(bag_tracking_code,weight )
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
