package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.codList.CodList
import com.za.epost.manager.domain.models.response.emoList.EmoList
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList
import com.za.epost.manager.domain.models.response.mailbagList.MailbagList
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Network calls for officer requests; each one fetches the session token first
// and sends it in the request headers.
class OfficerRepository (
    private val api: OfficerApi
) :com.za.epost.manager.domain.repository.OfficerRepository {
    override suspend fun sentbacktoCustomer(
        id: Int,
        status: RequestBody,
        sender : RequestBody,
        body: MultipartBody.Part
    ): ReturnResponse {
        // The token is fetched on every call rather than kept in a field, so each request carries
        // whatever getToken returns at that moment.
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.SentbacktoCustomer(authorization,id,status,sender,body)
    }

    /**
     * Unlike sentbacktoCustomer, the id here is a String and the receiver is passed as a model
     * rather than as a RequestBody.
     */
    override suspend fun completeSendingLabel(id: String, status: RequestBody, receiver: ReceiverSuccessModel, body: MultipartBody.Part): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.CompleteSendingLabel(authorization,id,status,receiver,body)
    }

    override suspend fun rollbackLabel(id:String,status:String): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.rollbackLabel(authorization,id,status)
    }

    override suspend fun sentbacktoOrigin(
        id: Int, remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel
    ): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.SentbacktoOrigin(authorization, id,remarkDeliverChangeStatusModel)
    }

    /**
     * type and page are forwarded unchanged; this layer does no range checks or paging arithmetic.
     */
    override suspend fun getInventorySaleListByPage(type: String, page: Int): InventorySaleList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getInventorySaleListByPage(authorization, type, page)
    }

    override suspend fun getMailbagListByPage(statusKey: String, type: String, page: Int): MailbagList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getMailbagListByPage(authorization,statusKey, type, page)
    }

    override suspend fun getEmoListByPage(status:String,type: String, page: Int): EmoList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        // The API receives type before status, the reverse of this method's own parameter order,
        // so callers pass status first here.
        return api.getEmoListByPage(authorization,type, status, page)
    }

    override suspend fun getCodListByPage(type: String, page: Int): CodList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getCodListByPage(authorization,type,page)
    }

}
