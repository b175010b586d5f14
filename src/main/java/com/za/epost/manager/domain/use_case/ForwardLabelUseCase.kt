/*
 * Wraps two repository calls, a tracking-code lookup and a mail redirect, as cold flows. Each flow
 * emits Loading first, then Success with the repository result or Error with whatever
 * ErrorUtils.errorHandler makes of the exception. The repository is called only when a flow is
 * collected, and every collection repeats the call.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ForwardLabelUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * The invoke operator lets callers use the instance like a function; the code goes to
     * searchTrackingCode unchanged.
     */
    operator fun invoke(trackingCode: String): Flow<Resource<LabelDetail>> = flow {
        try {
            emit(Resource.Loading())
            val tracking = repository.searchTrackingCode(trackingCode)
            emit(Resource.Success(tracking))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun redirectMail(
        trackingCode: String,
        dest_postcode: String,
        dest_no: String,
        dest_street: String,
        dest_quarter:String
    ): Flow<Resource<PostInboundResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                val tracking =
                    repository.redirectMail( trackingCode,
                        dest_postcode,
                        dest_no,
                        dest_street,
                        dest_quarter)
                emit(Resource.Success(tracking))
            } catch (e: Exception) {
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }
  }
