package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.AddTransferLabelData
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementList
import com.za.epost.manager.domain.models.response.announcemntDetail.AnnouncementDetail
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Each call fetches the access token and forwards the request to the API with auth headers.
class OfficerRepository @Inject constructor(
    private val api: OfficerApi
) : com.za.epost.manager.domain.repository.OfficerRepository {

    // CustomerHandover
    override suspend fun getHandoverListByStatus(
        status: String,
        page: Int
    ): FatAgentList {

        // This class keeps no token of its own, so each request uses whatever getToken returns at
        // the time of the call.
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        // isCoD and isForManagerHandOver are always sent as true here; callers choose only status
        // and page.
        return api.getHandoverListByStatus(
            params = headers,
            isCoD = true,
            isForManagerHandOver = true,
            status = status,
            page = page
        )
    }

    override suspend fun getHandoverStartDetail(agentId: Int): HandoverStartDetailData {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.getHandoverStartDetail(
            params = headers,
            agentId = agentId,
            isCoD = true,
            isForManagerHandOver = true
        )
    }

    override suspend fun makeHandover(
        id: Int,
        meta: RequestBody,
        image: MultipartBody.Part?
    ) {
        // The image part may be null and is passed through unchanged; nothing from the response is
        // returned to the caller.
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        api.makeHandover(headers, id, meta, image)
    }


    //TransferLabel
    override suspend fun getTransferListByStatus(
        status: String,
        page: Int
    ): FatAgentList {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        // Sends the same fixed flags as the handover list, and the result is read into the same
        // FatAgentList type.
        return api.getTransferListByStatus(
            params = headers,
            isCoD = true,
            isForManagerHandOver = true,
            status = status,
            page = page
        )
    }

    override suspend fun addTransferLabel(transferLabelData: AddTransferLabelData) {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        api.addTransferLabel(
            params = headers,
            addTransferLabelData = transferLabelData
        )
    }

    /**
     * Takes the same payload type as addTransferLabel, but also sends the id of an existing
     * record.
     */
    override suspend fun addLabel(id: Int, transferLabelData: AddTransferLabelData) {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        api.addLabel(
            params = headers,
            id = id,
            addTransferLabelData = transferLabelData
        )
    }

    override suspend fun exportHandOver(agentId: Int): RemarksResponse {

        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.exportHandOver(
            params = headers,
            agentId = agentId
        )
    }

    //Help
    override suspend fun getAnnouncementList(): AnnouncementList {

        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.getAnnouncementList(
            headerParams = headers
        )
    }

    override suspend fun getAnnouncementDetail(id: Int): AnnouncementDetail {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        // isFromManager is always true for the detail call, while the list call sends only the
        // headers.
        return api.getAnnouncementDetail(
            headerParams = headers,
            annId = id,
            isFromManager = true
        )
    }



}
