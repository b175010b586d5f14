/*
 * Looks up a mailbag by tracking code, in an inbound or an outbound direction. Each lookup is a
 * cold Flow that starts only when collected, emits Loading, calls the matching repository search,
 * and then emits Success or Error. Both directions return the same MailBagOutboundDetailResponse
 * type and differ only in which repository method they call.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MailbagSearchUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    fun searchInboundMailbag(
        trackingCode: String
    ): Flow<Resource<MailBagOutboundDetailResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.searchInboundMailbag(
                trackingCode = trackingCode
            )
            emit(Resource.Success(
                data = response
            ))
        } catch (e: Exception) {
            // A failed inbound search ends in one Error, built from the exception by
            // ErrorUtils.errorHandler, in place of a Success.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun searchOutboundMailbag(
        trackingCode: String
    ): Flow<Resource<MailBagOutboundDetailResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.searchOutboundMailbag(
                trackingCode = trackingCode
            )
            emit(Resource.Success(
                data = response
            ))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
