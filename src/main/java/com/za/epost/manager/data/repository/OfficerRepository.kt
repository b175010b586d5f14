package com.za.epost.manager.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.request.login.LoginModel
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.internationalLabelList.InternationalLabelList
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import javax.inject.Inject

/**
 * Officer requests for labels, tickets and parcel remarks; each request
 * sends the stored token in its headers.
 */
class OfficerRepository @Inject constructor(
    val api: OfficerApi,
    val dataStore: DataStore<Preferences>,
) : com.za.epost.manager.domain.repository.OfficerRepository {

    /**
     * Login is the only call here sent without the token header, so it must not depend on a token
     * already being stored.
     */
    override suspend fun loginAccount(loginModel: LoginModel): ResponseLogin =
        api.loginAccount(loginModel)

    /**
     * The token is read again on every call rather than kept in a field, so each request uses
     * whatever is stored at that moment.
     */
    override suspend fun getLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    override suspend fun getCompleteLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getLabelCompleteListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    /**
     * This and getInternationalLabelList pass the same arguments in the same order and differ only
     * in the endpoint called.
     */
    override suspend fun getInternationalCompleteLabelList(
        statusKey: String,
        international: Boolean,
        page: Int,
        withAcceptedDate: Boolean
    ): InternationalLabelList {
        return api.getInternationalCompleteLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, international, page, withAcceptedDate
        )
    }

    override suspend fun getInternationalLabelList(
        statusKey: String,
        international: Boolean,
        page: Int,
        withAcceptedDate: Boolean
    ): InternationalLabelList =
        api.getInternationalLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey,
            international,
            page,
            withAcceptedDate,
        )

    override suspend fun getDeliveryLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getDeliverLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    override suspend fun searchDeliveryByTrackingCode(trackingCode: String): LabelList =
        api.deliverySearchByTrackingCode(
            ApiConstants.headerWithToken(getToken()),
            trackingCode
        )

    /**
     * The id and mobile arguments are both Strings, so swapping them still compiles; keep them in
     * this order.
     */
    override suspend fun pendingParcelRemark(
        id: String, mobile: String, remark: PendingParcelRemarkModel
    ): RemarksResponse =
        api.pendingParcelRemark(
            ApiConstants.headerWithToken(getToken()),
            id, mobile, remark
        )

    /**
     * Callers must supply an Int label_id here, while pendingParcelRemark takes its id as a
     * String.
     */
    override suspend fun createTicket(
        label_id: Int, createTicketModel: CreateTicketModel
    ): RemarksResponse =
        api.CreateTicket(
            ApiConstants.headerWithToken(getToken()),
            label_id, createTicketModel
        )

}
