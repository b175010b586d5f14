package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.EmergencyDeliverLabelModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.forward.ForwardMaibagResponse
import com.za.epost.manager.domain.models.response.forwardMailbagList.ForwardMailbagList
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.repository.OfficerRepository as IOfficerRepository
import javax.inject.Inject

// Remote calls that attach the stored token to each request.
class OfficerRepository @Inject constructor(
    private val api: OfficerApi
) : IOfficerRepository {

    /**
     * The header is built on every call, not cached, so each request carries whatever getToken()
     * returns at that moment; keep that pattern for new endpoints.
     */
    override suspend fun deliveredEmergencyLabel(
        labelId: Int,
        emergencyDeliverLabelModel: EmergencyDeliverLabelModel
    ): ReturnResponse =
        api.deliveredEmergencyLabel(ApiConstants.headerWithToken(getToken()), labelId, emergencyDeliverLabelModel)

    override suspend fun removeFromParcelLocker(id: String): ResponseCheckParcelLocker =
        api.removeFromParcelLocker(ApiConstants.headerWithToken(getToken()), id)

    override suspend fun parcelNotTakenFromLocker(id: String, remark: String): ResponseCheckParcelLocker =
        api.parcelNotTakenFromLocker(ApiConstants.headerWithToken(getToken()), id, remark)

    override suspend fun addToDeadMail(id: String): ResponseCheckParcelLocker =
        api.addToDeadMail(ApiConstants.headerWithToken(getToken()), id)

    /**
     * Unlike addToDeadMail, this takes a PendingParcelRemarkModel and returns ReturnResponse
     * rather than ResponseCheckParcelLocker, so callers handle a different response type.
     */
    override suspend fun makeDeadMail(id: String, remark: PendingParcelRemarkModel): ReturnResponse =
        api.makeDeadMail(ApiConstants.headerWithToken(getToken()), id, remark)

    override suspend fun searchReceiveParcelList(labelType: String, trackingCode: String): LabelList =
        api.searchReceiveParcelList(ApiConstants.headerWithToken(getToken()), labelType, trackingCode)

    /**
     * tracking_code is passed by position, so its name has no effect on the request.
     */
    override suspend fun searchForwardMailbag(tracking_code: String): ForwardMailbagList =
        api.searchForwardMailbag(ApiConstants.headerWithToken(getToken()), tracking_code)

    override suspend fun makeCheckOut(trackingCode: String): ForwardMaibagResponse =
        api.makeCheckOut(ApiConstants.headerWithToken(getToken()), trackingCode)
}
