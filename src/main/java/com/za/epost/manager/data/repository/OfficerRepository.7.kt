package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.response.AppListResponse
import com.za.epost.manager.domain.models.response.PostBoxResponse
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.emoList.EMOResponse
import com.za.epost.manager.presentation.others.post_office.OfficeResponse
import javax.inject.Inject

/**
 * Every method reads the token on each call and builds the auth header from it, so this class
 * holds no token of its own.
 */
class OfficerRepository @Inject constructor(
    private val api: OfficerApi,
) : com.za.epost.manager.domain.repository.OfficerRepository {

    override suspend fun emoRemark(
        id: String,
        mobile: String,
        pendingParcelRemarkModel: PendingParcelRemarkModel
    ): RemarksResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        // id.toInt() throws NumberFormatException for a non-numeric or out-of-Int-range id, such
        // as "12a" or "3000000000", before any request is sent.
        return api.emoRemark(header,
            id.toInt(), mobile, pendingParcelRemarkModel)
    }

    override suspend fun emoCancel(
        id: String,
        status: String,
        remark: String
    ): ReturnResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        // The same conversion applies here, so a bad id fails locally.
        return api.emoCancel(header,
            id.toInt(), status, remark)
    }

    override suspend fun emopaiddelegate(
        emo_id: String,
        receiver: String
    ): EMOResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        // emo_id must parse as an Int, or this throws before calling the API.
        return api.emopaiddelegate(header,emo_id.toInt(),
            receiver)
    }

    override suspend fun emopaid(emo_id: String): EMOResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.emopaid(header,emo_id.toInt())
    }

    override suspend fun getBranchPostOffice(page: Int): OfficeResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.getBranchPostOffice(header,page)
    }

    override suspend fun getNearestPostBox(
        lat: Double,
        lng: Double,
        max: String
    ): List<PostBoxResponse> {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.getNearestPostBox(header,lat,lng,max)
    }

    override suspend fun getDetailPostBox(
        id: String
    ): PostBoxResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        // A non-numeric id throws here rather than reaching the server.
        return api.getDetailPostBox(header,id.toInt())
    }

    override suspend fun getAppList(version: Int): AppListResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.appList(header,version)
    }
}
