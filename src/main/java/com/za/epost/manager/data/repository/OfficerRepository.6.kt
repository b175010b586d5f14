package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.deadMailList.DeadMailList
import com.za.epost.manager.domain.models.response.emoList.EmoDetail
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.domain.models.response.lostLabelList.LostLabelList
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse
import com.za.epost.manager.domain.models.response.updateModel.UpdateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.AgentCreateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.InternationalLabelModel
import javax.inject.Inject

// Remote calls for label creation, label and mail lists, label details, tracking search
// and EMO handling; each obtains a token and passes it to the API in the request header.
class OfficerRepository @Inject constructor(
    private val api: OfficerApi
) : com.za.epost.manager.domain.repository.OfficerRepository {


    override suspend fun createLabelEntry(createModel: AgentCreateModel) {
        // A token is fetched on every call; this class keeps no copy between requests.
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        api.createLabelEntry(
            header,
            createModel
        )
    }

    override suspend fun createInternationalLabel(createIntrnationalLabelModel: InternationalLabelModel) {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        api.createInternationalLabel(
            header,
            createIntrnationalLabelModel
        )
    }


    override suspend fun getLostItemList(status: String, page: Int): LostLabelList {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        // status and page go to the API unchanged, with no check for an empty status or a page out
        // of range.
        return api.getLostLabelList(header, status, page, true)
    }

    override suspend fun getDeadMailList(status: String, page: Int): DeadMailList {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getDeadMailList(header, status, page)
    }

    override suspend fun checkUpdate(): UpdateModel {
        // This is the only call sent without a token header, so it needs no token to run.
        return api.checkUpdate()
    }

    override suspend fun getLabelDetail(id: Int): LabelDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getLabelDetail(header, id, true)
    }

    override suspend fun getInternationalLabelDetail(id: Int): LabelDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getInternationalLabelDetail(header, id, true)
    }

    override suspend fun searchByTrackingCode(trackingCode: String): SearchDetailResponse {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.searchByTrackingCode(header, trackingCode, true)
    }


    override suspend fun getEmoDetail(id: String): EmoDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        // id must be a decimal integer string. Otherwise toInt() throws NumberFormatException
        // after the token has already been fetched, and no request is sent.
        return api.EMOShow(header, id.toInt())
    }

    override suspend fun createEMOTicket(
        emo_id: String,
        createTicketModel: CreateTicketModel
    ): RemarksResponse {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        // emo_id follows the same rule. A non-numeric or out-of-range value such as "12a" throws
        // NumberFormatException here, so the ticket is never submitted.
        return api.createEMOTicket(header, emo_id.toInt(), createTicketModel)
    }

}
