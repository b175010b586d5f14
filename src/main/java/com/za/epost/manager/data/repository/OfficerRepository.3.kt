package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.AddLabelData

// Remote calls that fetch mailbag, account report, sell item, invoice and handover label data,
// each one attaching the access token first.
class OfficerRepository(private val api: OfficerApi) :
    com.za.epost.manager.domain.repository.OfficerRepository {

    /**
     * getToken() is called on every request rather than stored in this class, so each call sends
     * whatever token it returns at that moment.
     */
    override suspend fun getForwardMailbagListByPage(type: String, page: Int) =
        api.getForwardMailbagListByPage(
            headers = ApiConstants.headerWithToken(getToken()),
            type = type,
            page = page
        )

    /**
     * The unnamed true is accepted after a named argument only because it sits in its own
     * parameter position. Reordering OfficerApi's parameters would silently change what it means.
     */
    override suspend fun getDailyAccountReportByPage(page: Int) = api.getDailyAccountReportByPage(
        headers = ApiConstants.headerWithToken(getToken()),
        true,
        pageIndex = page
    )

    /**
     * The three unnamed flags depend on parameter position in the same way.
     */
    override suspend fun getDailyAccountReportDetail(id: Int) = api.getDailyAccountReportDetail(
        headers = ApiConstants.headerWithToken(getToken()),
        id = id,
        true,
        true,
        true
    )

    /**
     * Always asks for page 1, so later pages are never requested.
     */
    override suspend fun getSellItemList(key: String?) =
        api.getSellItemList(
            headers = ApiConstants.headerWithToken(getToken()),
            key = key,
            page = 1
        )

    override suspend fun sellInventoryItems(items: String?, customer: String?, subtotal: Double) =
        api.sellInventoryItems(
            headers = ApiConstants.headerWithToken(getToken()),
            items = items,
            name = customer,
            total = subtotal
        )

    override suspend fun getHandoverPendingList() = api.getHandoverPendingList(
        headers = ApiConstants.headerWithToken(getToken())
    )

    override suspend fun getHandoverPendingDetail(agentId: Int) = api.getHandoverPendingDetail(
        headers = ApiConstants.headerWithToken(getToken()),
        id = agentId
    )

    /**
     * Block body: whatever the api returns is dropped, and callers get Unit.
     */
    override suspend fun addHandoverPendingLabel(addLabelData: AddLabelData) {
        api.addHandoverPendingLabel(
            headers = ApiConstants.headerWithToken(getToken()),
            data = addLabelData
        )
    }

    override suspend fun exportHandoverPendingLabel(agentId: Int) {
        api.exportHandoverPendingLabel(
            headers = ApiConstants.headerWithToken(getToken()),
            id = agentId
        )
    }
}
