package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyAccountSuccessResponse
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportEditDetail
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportModel
import com.za.epost.manager.domain.models.response.forward.ForwardMaibagResponse
import com.za.epost.manager.domain.models.response.kpay.KPayQrResponse
import com.za.epost.manager.domain.models.response.newProductPrice.NewProductPrice

// Suspending calls to the officer API; each request carries the session token in its headers.
class OfficerRepository(
    private val api: OfficerApi
) : com.za.epost.manager.domain.repository.OfficerRepository {

    /**
     * getToken() runs inside each method, so every request reads the token at call time instead of
     * one held since construction.
     */
    override suspend fun makeCheckIn(trackingCode: String): ForwardMaibagResponse {
        return api.makeCheckIn(
            headers = ApiConstants.headerWithToken(getToken()),
            trackingCode = trackingCode
        )
    }

    override suspend fun getNewProductPrice(): NewProductPrice {
        return api.getNewProductPrice(ApiConstants.headerWithToken(getToken()))
    }

    override suspend fun changePrice(
        trackingCode: String,
        oldSKu: String
    ): ResponseCheckParcelLocker {
        return api.changePrice(
            headers = ApiConstants.headerWithToken(getToken()),
            trackingCode = trackingCode,
            oldSKu = oldSKu,
        )
    }

    override suspend fun getOnepayQR(bank: String, id: Int, type: String): KPayQrResponse {
        return api.getOnepayQR(ApiConstants.headerWithToken(getToken()), bank, id, type)
    }

    /**
     * Returns the same KPayQrResponse type as getOnepayQR and takes the same id and type pair,
     * minus the bank.
     */
    override suspend fun checkOnepaySuccess(id: Int, type: String): KPayQrResponse {
        return api.checkOnepaySuccess(ApiConstants.headerWithToken(getToken()), id, type)
    }

    /**
     * No try/catch anywhere here, so any exception from the api call reaches the caller unchanged
     * instead of becoming false.
     */
    override suspend fun checkFlight(acceptBranchId: Int, deliveryBranchId: Int): Boolean {
        return api.checkFlight(
            ApiConstants.headerWithToken(getToken()),
            acceptBranchId,
            deliveryBranchId
        )
    }

    override suspend fun checkFlightForSpecial(acceptBranchId: Int, deliveryBranchId: Int, serviceType: String): Boolean {
        return api.checkFlightForSpecial(
            ApiConstants.headerWithToken(getToken()),
            acceptBranchId,
            deliveryBranchId
        )
    }

    override suspend fun dailyCount(id: Int): DailyReportEditDetail {
        return api.DailyCount(
            ApiConstants.headerWithToken(getToken()),
            id
        )
    }

    /**
     * Both id and dailyReportModel go to the API as given; nothing is checked or altered in this
     * class.
     */
    override suspend fun summitDailyCount(
        id: Int,
        dailyReportModel: DailyReportModel
    ): DailyAccountSuccessResponse {
        return api.summitDailyCount(
            ApiConstants.headerWithToken(getToken()),
            id,
            dailyReportModel
        )
    }
}
