package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.AddLabelsModel
import com.za.epost.manager.domain.models.RemoveLabelsModel
import com.za.epost.manager.domain.models.SmartEnvelopeFlightCalculateModel
import com.za.epost.manager.domain.models.response.PostInboundModel
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.SmartEnvelopeCalculateResponse
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse

/**
 * Implements the domain interface with the same simple name, so that supertype must stay fully
 * qualified. Each call builds its header from getToken() when it runs, so a changed token applies
 * to the next request.
 */
class OfficerRepository(
    private val api: OfficerApi
) : com.za.epost.manager.domain.repository.OfficerRepository {

    /**
     * id.toInt() throws NumberFormatException for a non-numeric or out-of-Int-range id before any
     * request is sent; "42" becomes 42.
     */
    override suspend fun inBoundDetail(id: String): MailBagOutboundDetailResponse =
        api.inBoundDetail(ApiConstants.headerWithToken(getToken()), id.toInt())

    /**
     * Same conversion and failure as inBoundDetail.
     */
    override suspend fun outBoundDetail(id: String): MailBagOutboundDetailResponse =
        api.outBoundDetail(ApiConstants.headerWithToken(getToken()), id.toInt())

    override suspend fun acceptMailbagInboundLabel(postInboundModel: PostInboundModel): PostInboundResponse =
        api.acceptMailbagInboundLabel(ApiConstants.headerWithToken(getToken()), postInboundModel)

    /**
     * Counts are passed positionally and must keep api.addExtra's parameter order, since swapped
     * Ints still compile.
     */
    override suspend fun addExtra(
        transaction_id: Int,
        extra_register_letter_count: Int,
        extra_register_parcel_count: Int,
        extra_ordinary_letter_count: Int,
        extra_money_order: Int,
        extra_vpp_count: Int,
        extra_vpl_count: Int,
        extra_weight: Double
    ): PostInboundResponse =
        api.addExtra(ApiConstants.headerWithToken(getToken()), transaction_id, extra_register_letter_count, extra_register_parcel_count, extra_ordinary_letter_count, extra_money_order, extra_vpp_count, extra_vpl_count, extra_weight)

    override suspend fun addLabels(addLabelsModel: AddLabelsModel): PostInboundResponse =
        api.addLabels(ApiConstants.headerWithToken(getToken()), addLabelsModel)

    override suspend fun removeLabels(removeLabelsModel: RemoveLabelsModel): PostInboundResponse =
        api.removeLabels(ApiConstants.headerWithToken(getToken()), removeLabelsModel)

    override suspend fun mailbagOutboundSend(trackingCode: String, weight: Double): PostInboundResponse =
        api.mailbagOutboundSend(ApiConstants.headerWithToken(getToken()), trackingCode, weight)

    override suspend fun smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel: SmartEnvelopeFlightCalculateModel): SmartEnvelopeCalculateResponse =
        api.smartEnvelopeFlightCalculate(ApiConstants.headerWithToken(getToken()), smartenvelopeflightCalculateModel)

}
