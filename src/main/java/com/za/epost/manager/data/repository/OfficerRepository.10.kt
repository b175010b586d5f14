package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.request.login.CreateOutboundMailbagModel
import com.za.epost.manager.domain.models.response.MailBagCreateResponse
import com.za.epost.manager.domain.models.response.ResponseAddPercelLocker
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse
import com.za.epost.manager.domain.repository.OfficerRepository as OfficerRepositoryDomain

/**
 * Each method makes one api call with an authorization header built from getToken(). The token is
 * read at every call and never stored here. Nothing is caught, so any exception from the api
 * reaches the caller unchanged.
 */
class OfficerRepository(private val api: OfficerApi) :
    OfficerRepositoryDomain {


    override suspend fun CODClearance(id: Int, cod_code: String): ReturnResponse {
        return api.CODClearance(
            ApiConstants.headerWithToken(getToken()), id, cod_code
        )
    }

    override suspend fun confirmWeightManual(
        id: Int, weight: String, userUpdate: Boolean,
    ): ReturnResponse {
        return api.confirmWeightManual(
            ApiConstants.headerWithToken(getToken()), id, weight, userUpdate
        )
    }

    override suspend fun approveLabel(id: Int): ReturnResponse {
        return api.approveLabel(
            ApiConstants.headerWithToken(getToken()), id
        )
    }

    override suspend fun acceptLabelpending(id: Int): ReturnResponse {
        return api.acceptLabelpending(
            ApiConstants.headerWithToken(getToken()), id
        )
    }

    override suspend fun setupLocker(
        id: String, boxNo: String, lockerNo: String, password: String,
    ): ResponseAddPercelLocker {
        // lockerNo is passed before boxNo, the reverse of this method's own parameter order. The
        // order of the api's parameters decides which value is sent as which.
        return api.setupLocker(
            ApiConstants.headerWithToken(getToken()), id, lockerNo, boxNo, password
        )
    }

    override suspend fun rollbackLabeltoSource(id: String, status: String): ReturnResponse {
        return api.rollbackLabeltoSource(
            ApiConstants.headerWithToken(getToken()), id,
            status
        )
    }

    override suspend fun searchInboundMailbag(trackingCode: String): MailBagOutboundDetailResponse {
        return api.searchInboundMailbag(
            ApiConstants.headerWithToken(getToken()), trackingCode
        )
    }

    override suspend fun searchOutboundMailbag(trackingCode: String): MailBagOutboundDetailResponse {
        return api.searchOutboundMailbag(
            ApiConstants.headerWithToken(getToken()), trackingCode
        )
    }

    override suspend fun createOutboundMailbag(
        createOutboundMailbagModel: CreateOutboundMailbagModel, force: Boolean
    ): MailBagCreateResponse {
        // force is passed through as given. This repository never decides it.
        return api.createOutboundMailbag(
            ApiConstants.headerWithToken(getToken()),
            createOutboundMailbagModel,
            force
        )
    }
}
