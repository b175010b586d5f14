/*
 * Wraps the officer HTTP API behind the domain OfficerRepository interface by forwarding each
 * request to OfficerApi and returning the api result unchanged, or nothing for the methods
 * declared as Unit. Almost every method follows the same path: getToken reads the stored token
 * from the injected DataStore, ApiConstants.headerWithToken turns it into a header map, and that
 * map goes to the api together with the caller's arguments. loginAccount and checkUpdate are the
 * two methods that skip this step and send no header map. The class keeps no state of its own
 * beyond the injected api and dataStore. The token is read again on every call, so a token stored
 * after login is picked up by the next request. Nothing here catches exceptions, so any failure
 * thrown by an api call reaches the caller directly.
 */
package com.za.epost.manager.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.AddLabelData
import com.za.epost.manager.domain.models.AddLabelsModel
import com.za.epost.manager.domain.models.AddTransferLabelData
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.EmergencyDeliverLabelModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.domain.models.RemoveLabelsModel
import com.za.epost.manager.domain.models.SmartEnvelopeFlightCalculateModel
import com.za.epost.manager.domain.models.request.login.CreateOutboundMailbagModel
import com.za.epost.manager.domain.models.request.login.LoginModel
import com.za.epost.manager.domain.models.response.AppListResponse
import com.za.epost.manager.domain.models.response.CheckInsuranceResponse
import com.za.epost.manager.domain.models.response.MailBagCreateResponse
import com.za.epost.manager.domain.models.response.NestMailRemoveResponse
import com.za.epost.manager.domain.models.response.PostBoxResponse
import com.za.epost.manager.domain.models.response.PostInboundModel
import com.za.epost.manager.domain.models.response.PostInboundResponse
import com.za.epost.manager.domain.models.response.PrePrintImageResponse
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.ResponseAddPercelLocker
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.SmartEnvelopeCalculateResponse
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementList
import com.za.epost.manager.domain.models.response.announcemntDetail.AnnouncementDetail
import com.za.epost.manager.domain.models.response.codList.CODParcel
import com.za.epost.manager.domain.models.response.codList.CodList
import com.za.epost.manager.domain.models.response.configuration.ConfigurationResponse
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyAccountSuccessResponse
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportEditDetail
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportModel
import com.za.epost.manager.domain.models.response.deadMailList.DeadMailList
import com.za.epost.manager.domain.models.response.emoList.EMOResponse
import com.za.epost.manager.domain.models.response.emoList.EmoDetail
import com.za.epost.manager.domain.models.response.emoList.EmoList
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import com.za.epost.manager.domain.models.response.forward.ForwardMaibagResponse
import com.za.epost.manager.domain.models.response.forwardMailbagList.ForwardMailbagList
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData
import com.za.epost.manager.domain.models.response.insuranceAmount.InsurancrAmountResponse
import com.za.epost.manager.domain.models.response.internationalLabelList.InternationalLabelList
import com.za.epost.manager.domain.models.response.internationnalFee.CalculateFeeResponse
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList
import com.za.epost.manager.domain.models.response.kpay.KPayQrResponse
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.models.response.login.User
import com.za.epost.manager.domain.models.response.lostLabelList.LostLabelList
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse
import com.za.epost.manager.domain.models.response.mailbagList.MailbagList
import com.za.epost.manager.domain.models.response.nested_mailbag.NestedMailbagResponse
import com.za.epost.manager.domain.models.response.newProductPrice.NewProductPrice
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse
import com.za.epost.manager.domain.models.response.updateModel.UpdateModel
import com.za.epost.manager.presentation.emo.create.arguments.CreateEmoModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.AgentCreateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateCostModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateInternationalLabelModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.InternationalLabelModel
import com.za.epost.manager.presentation.others.post_office.OfficeResponse
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Officer requests for labels, tickets and parcel remarks; each request
 * sends the stored token in its headers.
 */
class OfficerRepository @Inject constructor(
    val api: OfficerApi,
    val dataStore: DataStore<Preferences>,
) : com.za.epost.manager.domain.repository.OfficerRepository {

    /**
     * Login goes out without a header map because no token is needed for it. This class never
     * writes the token; getToken only reads it, so whatever the caller does with the ResponseLogin
     * decides what later requests send.
     */
    override suspend fun loginAccount(loginModel: LoginModel): ResponseLogin =
        api.loginAccount(loginModel)

    /**
     * The header map is built from a token read during this call, then statusKey and page are
     * passed positionally. No paging state is kept here, so the caller must track which page to
     * ask for next.
     */
    override suspend fun getLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    /**
     * Takes the same inputs as getLabelListByPage and returns the same LabelList type, but goes to
     * the api's getLabelCompleteListByPage endpoint. Callers can tell the two results apart only
     * by which method they called.
     */
    override suspend fun getCompleteLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getLabelCompleteListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    /**
     * The four arguments reach the api in the order they arrive: statusKey, international, page,
     * withAcceptedDate. The result is InternationalLabelList rather than LabelList.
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

    /**
     * Mirrors getInternationalCompleteLabelList argument for argument and differs only in the api
     * endpoint it calls. If the parameter order changes in one, keep the other in step.
     */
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

    /**
     * Sends the token header plus statusKey and page to the api's getDeliverLabelListByPage
     * endpoint, which has a slightly different name from this method.
     */
    override suspend fun getDeliveryLabelListByPage(statusKey: String, page: Int): LabelList =
        api.getDeliverLabelListByPage(
            ApiConstants.headerWithToken(getToken()),
            statusKey, page
        )

    /**
     * A tracking code search that returns the same LabelList type as the paged lists.
     * searchTrackingCode further down returns a single LabelDetail instead.
     */
    override suspend fun searchDeliveryByTrackingCode(trackingCode: String): LabelList =
        api.deliverySearchByTrackingCode(
            ApiConstants.headerWithToken(getToken()),
            trackingCode
        )

    /**
     * id and mobile go out as separate String arguments next to the remark body, and all three
     * pass through unchanged.
     */
    override suspend fun pendingParcelRemark(
        id: String, mobile: String, remark: PendingParcelRemarkModel
    ): RemarksResponse =
        api.pendingParcelRemark(
            ApiConstants.headerWithToken(getToken()),
            id, mobile, remark
        )

    /**
     * label_id is forwarded as an Int next to the ticket body. Compare createEMOTicket, which
     * takes a String id and converts it before sending.
     */
    override suspend fun createTicket(
        label_id: Int, createTicketModel: CreateTicketModel
    ): RemarksResponse =
        api.CreateTicket(
            ApiConstants.headerWithToken(getToken()),
            label_id, createTicketModel
        )

    /**
     * A multipart upload. status and sender arrive as ready-made RequestBody parts and body as a
     * file part, so the caller must build all three. This method only adds the authorization
     * header.
     */
    override suspend fun sentbacktoCustomer(
        id: Int,
        status: RequestBody,
        sender : RequestBody,
        body: MultipartBody.Part
    ): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.SentbacktoCustomer(authorization,id,status,sender,body)
    }

    /**
     * Follows the same pattern as sentbacktoCustomer, but takes a String id and a
     * ReceiverSuccessModel that travels between the status part and the file part.
     */
    override suspend fun completeSendingLabel(id: String, status: RequestBody, receiver: ReceiverSuccessModel, body: MultipartBody.Part): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.CompleteSendingLabel(authorization,id,status,receiver,body)
    }

    /**
     * Sends id and status as plain Strings with no model. rollbackLabeltoSource further down takes
     * the same two arguments but calls a different endpoint.
     */
    override suspend fun rollbackLabel(id:String,status:String): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.rollbackLabel(authorization,id,status)
    }

    /**
     * Unlike sentbacktoCustomer, this request carries no file part, only the remark model that
     * describes the status change.
     */
    override suspend fun sentbacktoOrigin(
        id: Int, remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel
    ): ReturnResponse {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.SentbacktoOrigin(authorization, id,remarkDeliverChangeStatusModel)
    }

    /**
     * Forwards type and then page, in the same order as this method's parameters.
     */
    override suspend fun getInventorySaleListByPage(type: String, page: Int): InventorySaleList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getInventorySaleListByPage(authorization, type, page)
    }

    /**
     * Forwards statusKey, type and page in parameter order.
     */
    override suspend fun getMailbagListByPage(statusKey: String, type: String, page: Int): MailbagList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getMailbagListByPage(authorization,statusKey, type, page)
    }

    /**
     * The api receives type before status, the reverse of this method's parameter order, so any
     * change to either signature must keep this mapping. For example, getEmoListByPage("s", "t",
     * 1) calls the api with ("t", "s", 1).
     */
    override suspend fun getEmoListByPage(status:String,type: String, page: Int): EmoList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getEmoListByPage(authorization,type, status, page)
    }

    /**
     * Forwards type then page. No status key is involved, unlike the EMO and mailbag lists.
     */
    override suspend fun getCodListByPage(type: String, page: Int): CodList {
        val token = getToken()
        val authorization = ApiConstants.headerWithToken(token)
        return api.getCodListByPage(authorization,type,page)
    }

    /**
     * Uses named arguments, so the api's parameter order does not matter here. The return type is
     * inferred from the api function.
     */
    override suspend fun getForwardMailbagListByPage(type: String, page: Int) =
        api.getForwardMailbagListByPage(
            headerMap = ApiConstants.headerWithToken(getToken()),
            type = type,
            page = page
        )

    /**
     * A fixed true fills the api's second parameter, between the named headerMap and page. Kotlin
     * accepts that positional argument only because the named argument before it is already in its
     * own position. Callers cannot turn the flag off.
     */
    override suspend fun getDailyAccountReportByPage(page: Int) = api.getDailyAccountReportByPage(
        headerMap = ApiConstants.headerWithToken(getToken()),
        true,
        page = page
    )

    /**
     * Three fixed true values fill the positional slots after id, so every detail request sends
     * them whatever the caller needs.
     */
    override suspend fun getDailyAccountReportDetail(id: Int) = api.getDailyAccountReportDetail(
        headerMap = ApiConstants.headerWithToken(getToken()),
        id = id,
        true,
        true,
        true
    )

    /**
     * Page is pinned to 1, so only the first page of items matching key is fetched. This method
     * offers no way to ask for later pages.
     */
    override suspend fun getSellItemList(key: String) =
        api.getSellItemList(
            headerMap = ApiConstants.headerWithToken(getToken()),
            key = key,
            page = 1
        )

    /**
     * customer is sent as the api's mobile argument and subtotal as subTotal. items is a single
     * String, so the caller must encode any list of items before calling.
     */
    override suspend fun sellInventoryItems(items: String, customer: String, subtotal: Double) =
        api.sellInventoryItems(
            headerMap = ApiConstants.headerWithToken(getToken()),
            items = items,
            mobile = customer,
            subTotal = subtotal
        )

    /**
     * Sends only the header map, with no paging or filter arguments.
     */
    override suspend fun getHandoverPendingList() = api.getHandoverPendingList(
        headerMap = ApiConstants.headerWithToken(getToken())
    )

    /**
     * agentId is sent under the api's accept_branch_id name, so the value is treated as a branch
     * id on the api side.
     */
    override suspend fun getHandoverPendingDetail(agentId: Int) = api.getHandoverPendingDetail(
        headerMap = ApiConstants.headerWithToken(getToken()),
        accept_branch_id = agentId
    )

    /**
     * Declared Unit, so the api result is dropped. Callers learn of a failure only through an
     * exception from the api call, since nothing here catches it.
     */
    override suspend fun addHandoverPendingLabel(addLabelData: AddLabelData) {
        api.addHandoverPendingLabel(
            headerMap = ApiConstants.headerWithToken(getToken()),
            addLabelsModel = addLabelData
        )
    }

    /**
     * agentId is sent as handover_agent_id. As with addHandoverPendingLabel, the response is
     * discarded.
     */
    override suspend fun exportHandoverPendingLabel(agentId: Int) {
        api.exportHandoverPendingLabel(
            headerMap = ApiConstants.headerWithToken(getToken()),
            handover_agent_id = agentId
        )
    }

    // CustomerHandover
    override suspend fun getHandoverListByStatus(
        status: String,
        page: Int
    ): FatAgentList {

        // Returns FatAgentList, the same type that getTransferListByStatus returns for transfers.
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        // with_label_codes and with_receiver_info are always sent as true here; callers choose only
        // status and page.
        return api.getHandoverListByStatus(
            authHeader = headers,
            with_label_codes = true,
            with_receiver_info = true,
            status = status,
            page = page
        )
    }

    /**
     * Sends the same two fixed true flags as the handover list call, with agentId under its own
     * name.
     */
    override suspend fun getHandoverStartDetail(agentId: Int): HandoverStartDetailData {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.getHandoverStartDetail(
            authHeader = headers,
            agentId = agentId,
            with_label_codes = true,
            with_receiver_info = true
        )
    }

    override suspend fun makeHandover(
        id: Int,
        meta: RequestBody,
        image: MultipartBody.Part
    ) {
        // Nothing from the response is returned to the caller.
        val accessToken = getToken()
        // id goes first, then the multipart meta and image parts. The caller must build both
        // parts; this method only adds the header map.
        val headers = ApiConstants.headerWithToken(accessToken)
        api.makeHandover(headers, id, meta, image)
    }


    //TransferLabel
    override suspend fun getTransferListByStatus(
        status: String,
        page: Int
    ): FatAgentList {
        // Mirrors getHandoverListByStatus, including the two fixed true flags, but calls the
        // transfer endpoint.
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.getTransferListByStatus(
            authHeader = headers,
            with_label_codes = true,
            with_receiver_info = true,
            status = status,
            page = page
        )
    }

    /**
     * Declared Unit, so the api response is dropped and any exception from the call passes
     * straight to the caller.
     */
    override suspend fun addTransferLabel(transferLabelData: AddTransferLabelData) {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        api.addTransferLabel(
            authHeader = headers,
            addTransferLabelData = transferLabelData
        )
    }

    /**
     * Takes the same AddTransferLabelData as addTransferLabel plus an id naming the target. Both
     * methods discard the response.
     */
    override suspend fun addLabel(id: Int, transferLabelData: AddTransferLabelData) {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        api.addLabel(
            authHeader = headers,
            id = id,
            addTransferLabelData = transferLabelData
        )
    }

    /**
     * agentId is sent as export_id. Unlike exportHandoverPendingLabel, this method returns the
     * api's RemarksResponse.
     */
    override suspend fun exportHandOver(agentId: Int): RemarksResponse {

        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.exportHandOver(
            headerMap = headers,
            export_id = agentId
        )
    }

    //Help
    override suspend fun getAnnouncementList(): AnnouncementList {

        // Sends only the header map, with no paging argument, so the whole list comes back in one
        // response.
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        return api.getAnnouncementList(
            authHeader = headers
        )
    }

    override suspend fun getAnnouncementDetail(id: Int): AnnouncementDetail {
        val accessToken = getToken()
        val headers = ApiConstants.headerWithToken(accessToken)
        // detail is always true for the detail call, while the list call sends only the
        // headers.
        return api.getAnnouncementDetail(
            authHeader = headers,
            id = id,
            detail = true
        )
    }

    /**
     * Sends the stored user id from getId together with the target branchId. If PREF_ID was never
     * stored, 0 is sent as the user id. Nothing is returned to the caller.
     */
    override suspend fun switchBranch(branchId: Int) {
        val token = ApiConstants.headerWithToken(getToken())
        return api.switchBranch(token,getId(),branchId)
    }

    /**
     * run makes the header map the receiver, so this inside the block is that map. manageType may
     * be null and is passed through as null.
     */
    override suspend fun getBranchListByType(
        postStatus: Boolean,
        manageType: String?
    ) = ApiConstants.headerWithToken(getToken()).run {
        api.getBranchListByType(this,postStatus,manageType)
    }

    /**
     * postStatus is a String here, whereas getBranchListByType takes a Boolean. serviceType may be
     * null and is forwarded as is.
     */
    override suspend fun getMailBagBranchPostCode(
        postStatus: String,
        manageType: String,
        serviceType: String?
    ) = ApiConstants.headerWithToken(getToken()).run {
        api.getMailBagBranchPostCode(this,postStatus,manageType,serviceType)
    }

    /**
     * These reference lookups, together with the country and special branch lists below, send only
     * the header map, and their return types are inferred from the api.
     */
    override suspend fun getTownshipList()  = ApiConstants.headerWithToken(getToken()).run {
        api.getTownshipList(this)
    }

    override suspend fun getCountryList() = ApiConstants.headerWithToken(getToken()).run {
        api.getCountryList(this)
    }
    override suspend fun getSpecialBranchList() = ApiConstants.headerWithToken(getToken()).run {
        api.getSpecialBranchList(this)
    }

    /**
     * entryFee (an Int) and countryId (a String) are forwarded unchanged. The fee comes back from
     * the api, and nothing is computed locally.
     */
    override suspend fun calculateEmoFee(entryFee: Int, countryId: String) = ApiConstants.headerWithToken(getToken()).run {
        api.calculateEmoFee(this,entryFee,countryId)
    }

    /**
     * The CreateEmoModel passes through unchanged, and the return type comes from the api.
     */
    override suspend fun createEmo(createEmoModel: CreateEmoModel) = ApiConstants.headerWithToken(getToken()).run {
        api.createEmo(this,createEmoModel)
    }

    /**
     * The CalculateCostModel is forwarded unchanged with the token header.
     */
    override suspend fun calculateEntryFee(calculateFeeModel: CalculateCostModel) = ApiConstants.headerWithToken(getToken()).run {
        api.calculateEntryFee(this,calculateFeeModel)
    }

    /**
     * Declared Unit, so the created entry is not handed back. Callers that need the new record
     * must fetch it separately.
     */
    override suspend fun createLabelEntry(createModel: AgentCreateModel) {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        api.createLabelEntry(
            header,
            createModel
        )
    }

    /**
     * Like createLabelEntry, this discards the api response and returns nothing.
     */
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


    /**
     * A fixed true becomes the api's fourth argument, after status and page, so callers cannot
     * leave it out.
     */
    override suspend fun getLostItemList(status: String, page: Int): LostLabelList {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getLostLabelList(header, status, page, true)
    }

    /**
     * Forwards only status and page, without the extra true flag that getLostItemList adds.
     */
    override suspend fun getDeadMailList(status: String, page: Int): DeadMailList {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getDeadMailList(header, status, page)
    }

    /**
     * No header is built, so the update check works without any stored token.
     */
    override suspend fun checkUpdate(): UpdateModel {
        return api.checkUpdate()
    }

    /**
     * Adds a fixed true after id on every detail request.
     */
    override suspend fun getLabelDetail(id: Int): LabelDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getLabelDetail(header, id, true)
    }

    /**
     * Sends the same fixed true as getLabelDetail but to the international endpoint, and returns
     * the same LabelDetail type.
     */
    override suspend fun getInternationalLabelDetail(id: Int): LabelDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.getInternationalLabelDetail(header, id, true)
    }

    /**
     * A fixed true becomes the third argument after trackingCode. The result is a
     * SearchDetailResponse, not the LabelDetail returned by searchTrackingCode.
     */
    override suspend fun searchByTrackingCode(trackingCode: String): SearchDetailResponse {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.searchByTrackingCode(header, trackingCode, true)
    }


    /**
     * id.toInt() throws NumberFormatException for text such as "12a", so such input fails before
     * any request goes out. The other EMO methods below convert their ids in the same way.
     */
    override suspend fun getEmoDetail(id: String): EmoDetail {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.EMOShow(header, id.toInt())
    }

    /**
     * emo_id is converted with toInt before sending, so it must hold only digits.
     */
    override suspend fun createEMOTicket(
        emo_id: String,
        createTicketModel: CreateTicketModel
    ): RemarksResponse {
        val header =
            ApiConstants.headerWithToken(
                getToken()
            )
        return api.createEMOTicket(header, emo_id.toInt(), createTicketModel)
    }

    /**
     * The id is converted to Int, while mobile and the remark model pass through as in
     * pendingParcelRemark.
     */
    override suspend fun emoRemark(
        id: String,
        mobile: String,
        pendingParcelRemarkModel: PendingParcelRemarkModel
    ): RemarksResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.emoRemark(header,
            id.toInt(), mobile, pendingParcelRemarkModel)
    }

    /**
     * status and remark are plain Strings here, not a remark model, and the id is converted to
     * Int.
     */
    override suspend fun emoCancel(
        id: String,
        status: String,
        remark: String
    ): ReturnResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.emoCancel(header,
            id.toInt(), status, remark)
    }

    /**
     * receiver is sent as a String next to the converted emo_id.
     */
    override suspend fun emopaiddelegate(
        emo_id: String,
        receiver: String
    ): EMOResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.emopaiddelegate(header,emo_id.toInt(),
            receiver)
    }

    /**
     * Sends only the converted emo_id, with no receiver, unlike emopaiddelegate.
     */
    override suspend fun emopaid(emo_id: String): EMOResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.emopaid(header,emo_id.toInt())
    }

    /**
     * Forwards only page with the header map.
     */
    override suspend fun getBranchPostOffice(page: Int): OfficeResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.getBranchPostOffice(header,page)
    }

    /**
     * lat and lng go as Doubles, and max is passed as an unchanged String. The result is a list of
     * PostBoxResponse.
     */
    override suspend fun getNearestPostBox(
        lat: Double,
        lng: Double,
        max: String
    ): List<PostBoxResponse> {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.getNearestPostBox(header,lat,lng,max)
    }

    /**
     * The String id is converted to Int, so text that is not a number throws before the request.
     */
    override suspend fun getDetailPostBox(
        id: String
    ): PostBoxResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.getDetailPostBox(header,id.toInt())
    }

    /**
     * The version Int is sent to the api's appList endpoint.
     */
    override suspend fun getAppList(version: Int): AppListResponse {
        val token = getToken()
        val header = ApiConstants.headerWithToken(token)
        return api.appList(header,version)
    }

    /**
     * inBoundDetail and outBoundDetail differ only in endpoint. Both convert the String id with
     * toInt and return MailBagOutboundDetailResponse.
     */
    override suspend fun inBoundDetail(id: String): MailBagOutboundDetailResponse =
        api.inBoundDetail(ApiConstants.headerWithToken(getToken()), id.toInt())

    override suspend fun outBoundDetail(id: String): MailBagOutboundDetailResponse =
        api.outBoundDetail(ApiConstants.headerWithToken(getToken()), id.toInt())

    /**
     * The PostInboundModel is forwarded unchanged.
     */
    override suspend fun acceptMailbagInboundLabel(postInboundModel: PostInboundModel): PostInboundResponse =
        api.acceptMailbagInboundLabel(ApiConstants.headerWithToken(getToken()), postInboundModel)

    /**
     * The seven extra values are passed positionally in this parameter order, so the api signature
     * must list them the same way. For example, swapping extra_vpp_count and extra_vpl_count there
     * would silently exchange the two counts.
     */
    override suspend fun addExtra(
        transaction_id: Int,
        extra_register_letter_count: Int,
        extra_register_parcel_count: Int,
        extra_ordinary_letter_count: Int,
        extra_money_order: Int,
        extra_vpp_count: Int,
        extra_vpl_count: Int,
        extra_weight: Double
    ): PostInboundResponse =
        api.addExtra(ApiConstants.headerWithToken(getToken()), transaction_id, extra_register_letter_count, extra_register_parcel_count, extra_ordinary_letter_count, extra_money_order, extra_vpp_count, extra_vpl_count, extra_weight)

    /**
     * addLabels and removeLabels share the same shape: one model in, PostInboundResponse out.
     */
    override suspend fun addLabels(addLabelsModel: AddLabelsModel): PostInboundResponse =
        api.addLabels(ApiConstants.headerWithToken(getToken()), addLabelsModel)

    override suspend fun removeLabels(removeLabelsModel: RemoveLabelsModel): PostInboundResponse =
        api.removeLabels(ApiConstants.headerWithToken(getToken()), removeLabelsModel)

    /**
     * Sends trackingCode and weight (a Double) to the api.
     */
    override suspend fun mailbagOutboundSend(trackingCode: String, weight: Double): PostInboundResponse =
        api.mailbagOutboundSend(ApiConstants.headerWithToken(getToken()), trackingCode, weight)

    /**
     * The SmartEnvelopeFlightCalculateModel passes through unchanged.
     */
    override suspend fun smartEnvelopeFlightCalculate(smartenvelopeflightCalculateModel: SmartEnvelopeFlightCalculateModel): SmartEnvelopeCalculateResponse =
        api.smartEnvelopeFlightCalculate(ApiConstants.headerWithToken(getToken()), smartenvelopeflightCalculateModel)

    /**
     * weight is a String here, unlike mailbagOutboundSend. The api receives the arguments in this
     * method's parameter order, with image last.
     */
    override suspend fun smartEnvelopeLoad(
        trackingCode: String,
        weight: String,
        deliver_branch_id: Int,
        free_flight_fee: Boolean,
        item_type: String,
        image: MultipartBody.Part
    ):PrePrintImageResponse{
        val token = getToken()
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

    /**
     * The api receives free_flight_fee before image, although this method lists image first.
     * item_type also comes before deliver_branch_id, the reverse of smartEnvelopeLoad's order.
     */
    override suspend fun prePrintUpload(
        trackingCode: String,
        weight: String,
        item_type:String,
        deliver_branch_id: Int,
        image: MultipartBody.Part,
        free_flight_fee:Boolean
    ):PrePrintImageResponse{
        val token = getToken()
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
    /**
     * searchTrackingCode and searchNFCCode both take a single code and return LabelDetail. The NFC
     * variant forwards its code under the same trackingCode name.
     */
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
    /**
     * After the tracking code, the four destination fields go out in the order dest_postcode,
     * dest_no, dest_street, dest_quarter.
     */
    override suspend fun redirectMail(trackingCode:String,dest_postcode:String,dest_no:String,dest_street:String,dest_quarter:String): PostInboundResponse {
        val token = getToken()
        return api.redirectMail(
            ApiConstants.headerWithToken(token),
            trackingCode,dest_postcode,dest_no,dest_street,dest_quarter
        )
    }
    /**
     * Reads PREF_TOKEN on every call with no cache, so a token stored after login is used by the
     * next request. When nothing is stored, the elvis fallback is what headerWithToken receives.
     */
    private suspend fun getToken(): String {
        return DataStoreUtils.readString(dataStore, "PREF_TOKEN") ?: ""
    }
    /**
     * Falls back to 0 when PREF_ID is absent. switchBranch is its only caller in this class.
     */
    private suspend fun getId(): Int {
        return DataStoreUtils.readInt(dataStore, "PREF_ID") ?: 0
    }
    /**
     * The phone list is sent unchanged to postPhone, and the updated User is returned.
     */
    override suspend fun addPhone(phone: List<String>): User {
        val token = getToken()
        return api.postPhone(
            ApiConstants.headerWithToken(token),
             phone
        )
    }
    /**
     * Forwards the Int id to getCODdetail and returns a CODParcel.
     */
    override suspend fun getCodDetail(id: Int): CODParcel {
        val token = getToken()
        return api.getCODdetail(
            ApiConstants.headerWithToken(token),
            id
        )
    }

    /**
     * Sends id together with cod_code and returns the api's ReturnResponse.
     */
    override suspend fun CODClearance(id: Int, cod_code: String): ReturnResponse {
        return api.CODClearance(
            ApiConstants.headerWithToken(getToken()), id, cod_code
        )
    }

    /**
     * weight is a String, and userUpdate is forwarded as given.
     */
    override suspend fun confirmWeightManual(
        id: Int, weight: String, userUpdate: Boolean,
    ): ReturnResponse {
        return api.confirmWeightManual(
            ApiConstants.headerWithToken(getToken()), id, weight, userUpdate
        )
    }

    /**
     * approveLabel and acceptLabelpending have the same shape, an Int id in and ReturnResponse
     * out, but call different endpoints.
     */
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

    /**
     * The api receives lockerNo before boxNo, the reverse of this method's parameter order. For
     * example, setupLocker("7", "B2", "L5", pw) sends ("7", "L5", "B2", pw).
     */
    override suspend fun setupLocker(
        id: String, boxNo: String, lockerNo: String, password: String,
    ): ResponseAddPercelLocker {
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

    /**
     * searchInboundMailbag and searchOutboundMailbag differ only in endpoint and return the same
     * detail type.
     */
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

    /**
     * force is forwarded unchanged together with the model.
     */
    override suspend fun createOutboundMailbag(
        createOutboundMailbagModel: CreateOutboundMailbagModel, force: Boolean
    ): MailBagCreateResponse {
        return api.createOutboundMailbag(
            ApiConstants.headerWithToken(getToken()),
            createOutboundMailbagModel,
            force
        )
    }

    /**
     * labelId and the emergency model are forwarded as given.
     */
    override suspend fun deliveredEmergencyLabel(
        labelId: Int,
        emergencyDeliverLabelModel: EmergencyDeliverLabelModel
    ): ReturnResponse =
        api.deliveredEmergencyLabel(ApiConstants.headerWithToken(getToken()), labelId, emergencyDeliverLabelModel)

    /**
     * The three locker and dead mail actions return ResponseCheckParcelLocker, while makeDeadMail
     * returns ReturnResponse.
     */
    override suspend fun removeFromParcelLocker(id: String): ResponseCheckParcelLocker =
        api.removeFromParcelLocker(ApiConstants.headerWithToken(getToken()), id)

    override suspend fun parcelNotTakenFromLocker(id: String, remark: String): ResponseCheckParcelLocker =
        api.parcelNotTakenFromLocker(ApiConstants.headerWithToken(getToken()), id, remark)

    override suspend fun addToDeadMail(id: String): ResponseCheckParcelLocker =
        api.addToDeadMail(ApiConstants.headerWithToken(getToken()), id)

    override suspend fun makeDeadMail(id: String, remark: PendingParcelRemarkModel): ReturnResponse =
        api.makeDeadMail(ApiConstants.headerWithToken(getToken()), id, remark)

    /**
     * Sends labelType and then trackingCode, and returns a LabelList.
     */
    override suspend fun searchReceiveParcelList(labelType: String, trackingCode: String): LabelList =
        api.searchReceiveParcelList(ApiConstants.headerWithToken(getToken()), labelType, trackingCode)

    override suspend fun searchForwardMailbag(tracking_code: String): ForwardMailbagList =
        api.searchForwardMailbag(ApiConstants.headerWithToken(getToken()), tracking_code)

    override suspend fun makeCheckOut(trackingCode: String): ForwardMaibagResponse =
        api.makeCheckOut(ApiConstants.headerWithToken(getToken()), trackingCode)

    /**
     * Named arguments bind headerMap and trackingCode by name.
     */
    override suspend fun makeCheckIn(trackingCode: String): ForwardMaibagResponse {
        return api.makeCheckIn(
            headerMap = ApiConstants.headerWithToken(getToken()),
            trackingCode = trackingCode
        )
    }

    override suspend fun getNewProductPrice(): NewProductPrice {
        return api.getNewProductPrice(ApiConstants.headerWithToken(getToken()))
    }

    /**
     * oldSKu is sent under the api's old_sku name.
     */
    override suspend fun changePrice(
        trackingCode: String,
        oldSKu: String
    ): ResponseCheckParcelLocker {
        return api.changePrice(
            headerMap = ApiConstants.headerWithToken(getToken()),
            trackingCode = trackingCode,
            old_sku = oldSKu,
        )
    }

    /**
     * bank, id and type are forwarded in that order, and the QR data comes back as KPayQrResponse.
     */
    override suspend fun getOnepayQR(bank: String, id: Int, type: String): KPayQrResponse {
        return api.getOnepayQR(ApiConstants.headerWithToken(getToken()), bank, id, type)
    }

    /**
     * Takes the same id and type as getOnepayQR, without the bank, and returns the same response
     * type.
     */
    override suspend fun checkOnepaySuccess(id: Int, type: String): KPayQrResponse {
        return api.checkOnepaySuccess(ApiConstants.headerWithToken(getToken()), id, type)
    }

    /**
     * The Boolean from the api is returned directly.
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
     * Sends the id and the DailyReportModel, and returns DailyAccountSuccessResponse.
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

    override suspend fun checkNestedMail(
        trackingCode: String,
        destination_branch_id: Int
    ): NestedMailbagResponse {
        val authToken = getToken()
        return api.checkNested(
            ApiConstants.headerWithToken(authToken), trackingCode,
            destination_branch_id
        )
    }

    /**
     * Same as checkNestedMail with a transactionId added after destination_branch_id.
     */
    override suspend fun checkNestedMailForDetail(
        trackingCode: String,
        destination_branch_id: Int,
        transactionId: Int
    ): NestedMailbagResponse {
        val authToken = getToken()
        return api.checkNestedForDetail(
            ApiConstants.headerWithToken(authToken),
            trackingCode,
            destination_branch_id, transactionId
        )
    }

    /**
     * transactionId comes before mailbagId in the api call, matching this method's parameter
     * order.
     */
    override suspend fun removeNestedMailbag(
        transactionId: Int,
        mailbagId: Int
    ): NestMailRemoveResponse {
        val authToken = getToken()
        return api.removeNestedMailbag(
            ApiConstants.headerWithToken(authToken),
            transactionId,
            mailbagId
        )
    }

    override suspend fun configuration(): ConfigurationResponse {
        // Writes a debug line every time configuration is requested, before the token is read.
        Log.d(">>>>","configuration")
        val authToken = getToken()
        return api.configuration(ApiConstants.headerWithToken(authToken))
    }

    /**
     * The api receives sourcePostcode before destinationPostcode, the reverse of this method's
     * parameter order. For example, insuranceAmount("s", "10", "B", "A") sends source "A" and then
     * destination "B".
     */
    override suspend fun insuranceAmount(
        services: String,
        services_fee: String,
        destinationPostcode: String, sourcePostcode: String
    ): InsurancrAmountResponse {
        val authToken = getToken()
        return api.insuranceAmount(
            ApiConstants.headerWithToken(authToken),
            services, services_fee, sourcePostcode, destinationPostcode
        )
    }

    /**
     * Here the api order matches this method's parameters: sourcePostcode, destinationPostcode,
     * purchaseType. This differs from insuranceAmount.
     */
    override suspend fun checkInsurance(
        sourcePostcode: String,
        destinationPostcode: String,
        purchaseType: String
    ): CheckInsuranceResponse {
        val authToken = getToken()
        return api.checkInsurance(
            ApiConstants.headerWithToken(authToken),
            sourcePostcode,
            destinationPostcode,
            purchaseType
        )
    }

    override suspend fun calculateInternationalLabel(
        calculateInternationalLabelModel: CalculateInternationalLabelModel
    ): CalculateFeeResponse {
        val authToken = getToken()
        val response = api.calculateInternationalLabel(
            ApiConstants.headerWithToken(authToken),
            calculateInternationalLabelModel
        )
        // Logs the response's toString before returning it, so the object the caller receives is
        // the same one that was logged.
        Log.d("Calculate response Repository", response.toString())
        return response
    }
}
