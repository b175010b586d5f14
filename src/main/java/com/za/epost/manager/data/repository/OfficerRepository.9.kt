package com.za.epost.manager.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.PrePrintImageResponse
import com.za.epost.manager.domain.models.response.codList.CODParcel
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.domain.models.response.login.User

import okhttp3.MultipartBody

/**
 * Backs the domain OfficerRepository with OfficerApi. The token is read from the DataStore again
 * on every call, so a token saved after this object is built is picked up by the next request.
 */
class OfficerRepository(
    private val api: OfficerApi,
    private val dataStore: DataStore<Preferences>
) : com.za.epost.manager.domain.repository.OfficerRepository {
    override suspend fun smartEnvelopeLoad(
        trackingCode: String,
        weight: String,
        deliver_branch_id: Int,
        free_flight_fee: Boolean,
        item_type: String,
        image: MultipartBody.Part
    ):PrePrintImageResponse{
        val token = getToken()
        // Unlike prePrintUpload, this passes the arguments in the same order the method receives
        // them.
        return api.smartEnvelopeLoad(
            ApiConstants.headerWithToken(token),
            trackingCode,
            weight,
            deliver_branch_id,
            free_flight_fee,
            item_type,
            image
        )
    }

    override suspend fun prePrintUpload(
        trackingCode: String,
        weight: String,
        item_type:String,
        deliver_branch_id: Int,
        image: MultipartBody.Part,
        free_flight_fee:Boolean
    ):PrePrintImageResponse{
        val token = getToken()
        // The arguments are reordered to match api.preprintupload: free_flight_fee goes before
        // image here, while this method takes image first.
        return api.preprintupload(
            ApiConstants.headerWithToken(token),
            trackingCode,
            weight,
            item_type,
            deliver_branch_id,
            free_flight_fee,
            image
        )
    }
    override suspend fun searchTrackingCode(trackingCode:String): LabelDetail {
        val token = getToken()
        return api.searchTrackingCode(
            ApiConstants.headerWithToken(token),
            trackingCode
        )
    }
    override suspend fun searchNFCCode(trackingCode: String): LabelDetail {
        val token = getToken()
        return api.searchNFCCode(
            ApiConstants.headerWithToken(token),
            trackingCode
        )
    }
    override suspend fun redirectMail(trackingCode:String,dest_postcode:String,dest_no:String,dest_street:String,dest_quarter:String): PostInboundResponse {
        val token = getToken()
        return api.redirectMail(
            ApiConstants.headerWithToken(token),
            trackingCode,dest_postcode,dest_no,dest_street,dest_quarter
        )
    }
    private suspend fun getToken(): String {
        // When no token is stored, this returns an empty string instead of throwing, so every
        // request below is still sent with a header built from it.
        return DataStoreUtils.readString(dataStore, "PREF_TOKEN") ?: ""
    }
    private suspend fun getId(): Int {
        return DataStoreUtils.readInt(dataStore, "PREF_ID") ?: 0
    }
    override suspend fun addPhone(phone: List<String>): User {
        val token = getToken()
        return api.postPhone(
            ApiConstants.headerWithToken(token),
             phone
        )
    }
    override suspend fun getCodDetail(id: Int): CODParcel {
        val token = getToken()
        return api.getCODdetail(
            ApiConstants.headerWithToken(token),
            id
        )
    }
}
