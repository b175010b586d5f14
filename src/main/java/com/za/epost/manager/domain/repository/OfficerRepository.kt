/*
 * Declares the suspend operations that the officer side of the app calls to send requests and read
 * results, one member per operation. Each member returns a domain response model, a plain Int,
 * Boolean, list or nullable User, or Unit. Every member is a suspend function, so callers must run
 * it in a coroutine or another suspend function. The interface holds no state, and nothing in it
 * sets an order of calls. Several members take OkHttp RequestBody and MultipartBody.Part values,
 * so the caller must build the multipart content before calling.
 */
package com.za.epost.manager.domain.repository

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
import com.za.epost.manager.domain.models.response.agentLabelList.AgentLabelList
import com.za.epost.manager.domain.models.response.agentList.AgentList
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementList
import com.za.epost.manager.domain.models.response.announcemntDetail.AnnouncementDetail
import com.za.epost.manager.domain.models.response.branchList.BranchList
import com.za.epost.manager.domain.models.response.codList.CODParcel
import com.za.epost.manager.domain.models.response.codList.CodList
import com.za.epost.manager.domain.models.response.configuration.ConfigurationResponse
import com.za.epost.manager.domain.models.response.countryList.CountryList
import com.za.epost.manager.domain.models.response.dailyReportDetail.DailyReportDetail
import com.za.epost.manager.domain.models.response.dailyReportList.DailyReportList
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
import com.za.epost.manager.domain.models.response.invoice.Invoice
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
import com.za.epost.manager.domain.models.response.specialBranchList.SpecialBranchList
import com.za.epost.manager.domain.models.response.stamp_list.SellItemList
import com.za.epost.manager.domain.models.response.townshipList.TownshipList
import com.za.epost.manager.domain.models.response.updateModel.UpdateModel
import com.za.epost.manager.presentation.emo.create.arguments.CreateEmoModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.AgentCreateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateCostModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateInternationalLabelModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.InternationalLabelModel
import com.za.epost.manager.presentation.others.post_office.OfficeResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every implementation must supply all of these members. Adding, removing or reordering a
 * parameter here breaks every implementation and every positional call site together. Many members
 * take several parameters of the same type, so the compiler cannot catch swapped arguments, and
 * named arguments are the safer way to call them.
 */
interface OfficerRepository {

    /**
     * The User type returned by addPhone is imported from the same login response package as
     * ResponseLogin.
     */
    suspend fun loginAccount(loginModel: LoginModel): ResponseLogin

    /**
     * The weight is typed as a String here but as a Double in mailbagOutboundSend and addExtra, so
     * callers pass it differently depending on the member.
     */
    suspend fun confirmWeightManual(id: Int, weight: String, userUpdate: Boolean): ReturnResponse

    /**
     * Both ids are Int and come in the order transactionId, then mailbagId, so swapping them still
     * compiles.
     */
    suspend fun removeNestedMailbag(transactionId: Int, mailbagId: Int): NestMailRemoveResponse

    /**
     * The inbound and outbound detail calls, and both search mailbag calls, all return
     * MailBagOutboundDetailResponse. A change to that type affects all four.
     */
    suspend fun inBoundDetail(id: String): MailBagOutboundDetailResponse

    suspend fun outBoundDetail(id: String): MailBagOutboundDetailResponse

    /**
     * Unlike confirmWeightManual, this member takes the weight as a Double.
     */
    suspend fun mailbagOutboundSend(trackingCode: String, weight: Double): PostInboundResponse

    /**
     * addLabels, removeLabels, acceptMailbagInboundLabel, mailbagOutboundSend, redirectMail and
     * addExtra all share the PostInboundResponse result type.
     */
    suspend fun addLabels(addLabelsModel: AddLabelsModel): PostInboundResponse

    suspend fun removeLabels(removeLabelsModel: RemoveLabelsModel): PostInboundResponse

    suspend fun acceptMailbagInboundLabel(postInboundModel: PostInboundModel): PostInboundResponse

    /**
     * force is an extra flag sent with the model, and it has no default, so every caller must
     * choose a value.
     */
    suspend fun createOutboundMailbag(createOutboundMailbagModel: CreateOutboundMailbagModel, force: Boolean): MailBagCreateResponse

    /**
     * This member takes an Int label id, while createEMOTicket takes a String emo_id with the same
     * CreateTicketModel. Both return RemarksResponse.
     */
    suspend fun createTicket(
        label_id: Int,
        createTicketModel: CreateTicketModel
    ): RemarksResponse

    /**
     * This export returns a RemarksResponse, whereas exportHandoverPendingLabel, which also takes
     * an agent id, returns Unit.
     */
    suspend fun exportHandOver(
        agentId: Int,
    ): RemarksResponse

    suspend fun approveLabel(
        id: Int
    ): ReturnResponse

    /**
     * rollbackLabel and rollbackLabeltoSource have identical signatures of two Strings. Calling
     * the wrong one, or swapping id and status, is invisible to the compiler.
     */
    suspend fun rollbackLabel(
        id: String,
        status: String
    ): ReturnResponse

    suspend fun rollbackLabeltoSource(
        id: String,
        status: String
    ): ReturnResponse

    /**
     * makeCheckIn and makeCheckOut share one signature and one result type, so only the member
     * name separates the two operations.
     */
    suspend fun makeCheckIn(
        trackingCode: String
    ): ForwardMaibagResponse

    suspend fun makeCheckOut(
        trackingCode: String
    ): ForwardMaibagResponse

    /**
     * PendingParcelRemarkModel is also the remark type for pendingParcelRemark and emoRemark.
     */
    suspend fun makeDeadMail(
        id: String,
        remark: PendingParcelRemarkModel
    ): ReturnResponse

    /**
     * Paged members like this one take the page as an Int. This interface does not define whether
     * the first page is 0 or 1.
     */
    suspend fun getDeadMailList(
        status: String,
        page: Int
    ): DeadMailList

    /**
     * The fee comes back as a bare Int, not a response model, so there is no wrapper to carry a
     * message or status with it.
     */
    suspend fun calculateEntryFee(
        calculateCostModel: CalculateCostModel
    ): Int

    suspend fun deliveredEmergencyLabel(
        labelId: Int,
        emergencyDeliverLabelModel: EmergencyDeliverLabelModel
    ): ReturnResponse

    /**
     * OfficeResponse is imported from a presentation package, so this domain interface depends on
     * that type.
     */
    suspend fun getBranchPostOffice(page: Int): OfficeResponse

    suspend fun getSpecialBranchList(): SpecialBranchList

    /**
     * All three parameters are Strings with the postcodes first. insuranceAmount puts the
     * postcodes last, so the argument order differs between the two.
     */
    suspend fun checkInsurance(
        sourcePostcode: String,
        destinationPostcode: String,
        purchaseType: String
    ): CheckInsuranceResponse

    suspend fun insuranceAmount(
        services: String,
        services_fee: String,
        sourcePostcode: String,
        destinationPostcode: String
    ): InsurancrAmountResponse

    suspend fun getCountryList(): CountryList

    /**
     * Returns Unit, so the caller receives no created record back.
     */
    suspend fun createInternationalLabel(createIntrnationalLabelModel: InternationalLabelModel)

    /**
     * searchNFCCode, searchTrackingCode, getLabelDetail and getInternationalLabelDetail all return
     * LabelDetail.
     */
    suspend fun searchNFCCode(trackingCode: String): LabelDetail

    suspend fun configuration(): ConfigurationResponse

    suspend fun calculateInternationalLabel(calculateInternationalLabelModel: CalculateInternationalLabelModel): CalculateFeeResponse

    /**
     * UpdateModel.version is a String, while getAppList takes its version as an Int. Comparing the
     * two needs a conversion on the caller's side.
     */
    suspend fun checkUpdate(): UpdateModel

    suspend fun getTownshipList(): TownshipList

    suspend fun getAnnouncementList(): AnnouncementList

    suspend fun getAnnouncementDetail(id: Int): AnnouncementDetail

    suspend fun createEmo(createEmoModel: CreateEmoModel)

    /**
     * Here select is a Boolean and type is nullable. In getMailBagBranchPostCode, select is a
     * String.
     */
    suspend fun getBranchListByType(select: Boolean, type: String?): BranchList

    suspend fun getLabelListByPage(statusKey: String, page: Int): LabelList

    /**
     * The two Boolean flags sit on either side of page. Positional calls can swap international
     * and withAcceptedDate without a compile error.
     */
    suspend fun getInternationalLabelList(statusKey: String, international: Boolean, page: Int, withAcceptedDate: Boolean): InternationalLabelList

    suspend fun getLabelDetail(id: Int): LabelDetail

    suspend fun getInternationalLabelDetail(id: Int): LabelDetail

    /**
     * Returns Unit, like the other create and add members that return no result model.
     */
    suspend fun createLabelEntry(createModel: AgentCreateModel)

    /**
     * getOnepayQR and checkOnepaySuccess both take an Int id with a String type and both return
     * KPayQrResponse. getOnepayQR also takes a bank String first.
     */
    suspend fun getOnepayQR(bank: String, id: Int, type: String): KPayQrResponse

    suspend fun checkOnepaySuccess(id: Int, type: String): KPayQrResponse

    suspend fun getCompleteLabelListByPage(statusKey: String, page: Int): LabelList

    suspend fun getInternationalCompleteLabelList(
        statusKey: String,
        international: Boolean,
        page: Int,
        withAcceptedDate: Boolean
    ): InternationalLabelList

    suspend fun getDeliveryLabelListByPage(statusKey: String, page: Int): LabelList

    /**
     * Unlike getHandoverListByStatus, this list takes no status or page.
     */
    suspend fun getHandoverPendingList(): AgentList

    suspend fun getHandoverListByStatus(status: String, page: Int): FatAgentList

    suspend fun getHandoverPendingDetail(agentId: Int): AgentLabelList

    /**
     * Returns Unit, so the caller gets no branch data back from the switch.
     */
    suspend fun switchBranch(branchId: Int)

    suspend fun addTransferLabel(transferLabelData: AddTransferLabelData)

    suspend fun addHandoverPendingLabel(addLabelData: AddLabelData)

    suspend fun acceptLabelpending(label: Int): ReturnResponse

    suspend fun getTransferListByStatus(status: String, page: Int): FatAgentList

    suspend fun getHandoverStartDetail(agentId: Int): HandoverStartDetailData

    /**
     * addLabel takes the same AddTransferLabelData as addTransferLabel, plus a leading Int id.
     */
    suspend fun addLabel(id: Int, transferLabelData: AddTransferLabelData)

    suspend fun searchOutboundMailbag(trackingCode: String): MailBagOutboundDetailResponse

    suspend fun searchInboundMailbag(trackingCode: String): MailBagOutboundDetailResponse

    /**
     * Both branch ids are Int in accept-then-delivery order. checkFlightForSpecial adds a
     * serviceType String after them.
     */
    suspend fun checkFlight(
        acceptBranchId: Int,
        deliveryBranchId: Int
    ): Boolean

    /**
     * checkNestedMailForDetail takes the same two parameters plus a trailing transactionId, and
     * returns the same NestedMailbagResponse.
     */
    suspend fun checkNestedMail(
        trackingCode: String,
        destination_branch_id: Int
    ): NestedMailbagResponse

    /**
     * amount is an Int, so only whole amounts can be passed, and the fee comes back as a bare Int.
     */
    suspend fun calculateEmoFee(
        amount: Int,
        type: String
    ): Int

    suspend fun createEMOTicket(
        emo_id: String,
        createTicketModel: CreateTicketModel
    ): RemarksResponse

    /**
     * pendingParcelRemark and emoRemark share the shape id, mobile, remark model. Both return
     * RemarksResponse.
     */
    suspend fun pendingParcelRemark(id: String, mobile: String, remark: PendingParcelRemarkModel): RemarksResponse

    suspend fun emoRemark(id: String, mobile: String, pendingParcelRemarkModel: PendingParcelRemarkModel): RemarksResponse

    suspend fun emopaid(emo_id: String): EMOResponse

    /**
     * Same as emopaid, with an added receiver String.
     */
    suspend fun emopaiddelegate(emo_id: String, receiver: String): EMOResponse

    /**
     * All four parameters are Strings, including password, so their order is easy to get wrong at
     * call sites.
     */
    suspend fun setupLocker(
        id: String,
        boxNo: String,
        lockerNo: String,
        password: String
    ): ResponseAddPercelLocker

    /**
     * The result is a plain List, so an empty list is a possible outcome callers must handle. max
     * is a String, not a number.
     */
    suspend fun getNearestPostBox(lat: Double, lng: Double, max: String): List<PostBoxResponse>

    suspend fun getNewProductPrice(): NewProductPrice

    suspend fun getDailyAccountReportByPage(page: Int): DailyReportList

    suspend fun getDailyAccountReportDetail(id: Int): DailyReportDetail

    /**
     * The result is nullable, so callers must handle a null User.
     */
    suspend fun addPhone(phone: List<String>): User?

    suspend fun getMailbagListByPage(statusKey: String, type: String, page: Int): MailbagList


    suspend fun getForwardMailbagListByPage(type: String, page: Int): ForwardMailbagList

    /**
     * The parameter order is status, type, page, matching the mailbag list member that takes
     * statusKey, type, page.
     */
    suspend fun getEmoListByPage(status: String, type: String, page: Int): EmoList

    suspend fun getEmoDetail(id: String): EmoDetail

    suspend fun searchReceiveParcelList(labelType: String, trackingCode: String): LabelList

    /**
     * This member and the three below it all return ResponseCheckParcelLocker.
     */
    suspend fun addToDeadMail(id: String): ResponseCheckParcelLocker

    suspend fun removeFromParcelLocker(id: String): ResponseCheckParcelLocker

    suspend fun changePrice(trackingCode: String, oldSKu: String): ResponseCheckParcelLocker

    suspend fun parcelNotTakenFromLocker(id: String, remark: String): ResponseCheckParcelLocker

    suspend fun searchTrackingCode(trackingCode: String): LabelDetail

    /**
     * This search returns a SearchDetailResponse, while searchTrackingCode with the same parameter
     * returns a LabelDetail.
     */
    suspend fun searchByTrackingCode(trackingCode: String): SearchDetailResponse

    suspend fun searchDeliveryByTrackingCode(trackingCode: String): LabelList

    /**
     * The tracking code parameter here is named tracking_code, which differs from the trackingCode
     * used elsewhere.
     */
    suspend fun searchForwardMailbag(tracking_code: String): ForwardMailbagList

    suspend fun getLostItemList(status: String, page: Int): LostLabelList

    suspend fun getCodListByPage(type: String, page: Int): CodList

    /**
     * Five String parameters follow trackingCode in a fixed postcode, number, street, quarter
     * order.
     */
    suspend fun redirectMail(
        trackingCode: String,
        dest_postcode: String,
        dest_no: String,
        dest_street: String,
        dest_quarter: String
    ): PostInboundResponse

    suspend fun getMailBagBranchPostCode(
        select: String,
        postcode: String,
        type: String?
    ): BranchList

    suspend fun checkFlightForSpecial(
        acceptBranchId: Int,
        deliveryBranchId: Int,
        serviceType: String
    ): Boolean


    suspend fun getSellItemList(key: String): SellItemList

    /**
     * items is a single String, so the caller must encode the whole item selection into one value.
     * subtotal is a Double.
     */
    suspend fun sellInventoryItems(items: String, customer: String, subtotal: Double): Invoice

    suspend fun getInventorySaleListByPage(
        type: String,
        page: Int
    ): InventorySaleList


    /**
     * Returns a single PostBoxResponse, the same type as the elements returned by
     * getNearestPostBox.
     */
    suspend fun getDetailPostBox(id: String): PostBoxResponse

    /**
     * CODParcel is imported from the codList package, alongside CodList.
     */
    suspend fun getCodDetail(id: Int): CODParcel

    suspend fun CODClearance(id: Int, cod_code: String): ReturnResponse

    suspend fun exportHandoverPendingLabel(agentId: Int)

    suspend fun emoCancel(id: String, status: String, remark: String): ReturnResponse

    /**
     * status and sender are passed as RequestBody values next to a MultipartBody.Part. That means
     * a multipart request whose text parts the caller must build.
     */
    suspend fun sentbacktoCustomer(id: Int, status: RequestBody, sender: RequestBody, body: MultipartBody.Part): ReturnResponse

    /**
     * Here id is a String and receiver is a model, while sentbacktoCustomer takes an Int id and
     * passes sender as a RequestBody.
     */
    suspend fun completeSendingLabel(id: String, status: RequestBody, receiver: ReceiverSuccessModel, body: MultipartBody.Part): ReturnResponse

    /**
     * summitDailyCount and dailyCount both take an Int id and use types from the
     * daily_finance_edit package.
     */
    suspend fun summitDailyCount(id: Int, dailyReportModel: DailyReportModel): DailyAccountSuccessResponse

    /**
     * Six Int counts are followed by a Double weight. Any two counts can be swapped positionally
     * without a compile error.
     */
    suspend fun addExtra(
        transaction_id: Int,
        extra_register_letter_count: Int,
        extra_register_parcel_count: Int,
        extra_ordinary_letter_count: Int,
        extra_money_order: Int, extra_vpp_count: Int,
        extra_vpl_count: Int, extra_weight: Double
    ): PostInboundResponse

    /**
     * This member takes a RemarkDeliverChangeStatusModel where sentbacktoCustomer takes multipart
     * parts.
     */
    suspend fun sentbacktoOrigin(id: Int, remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel): ReturnResponse

    suspend fun dailyCount(id: Int): DailyReportEditDetail


    suspend fun checkNestedMailForDetail(
        trackingCode: String,
        destination_branch_id: Int,
        transactionId: Int
    ): NestedMailbagResponse

    /**
     * prePrintUpload and smartEnvelopeLoad take the same parameters in a different order. Here
     * item_type comes third and image fifth; in smartEnvelopeLoad, item_type is fifth and image
     * last. Copying a call between them positionally misplaces arguments.
     */
    suspend fun prePrintUpload(
        trackingCode: String,
        weight: String,
        item_type: String,
        deliver_branch_id: Int,
        image: MultipartBody.Part,
        free_flight_fee: Boolean
    ): PrePrintImageResponse

    /**
     * Same parameter set as prePrintUpload but reordered, with the image part last.
     */
    suspend fun smartEnvelopeLoad(
        trackingCode: String,
        weight: String,
        deliver_branch_id: Int,
        free_flight_fee: Boolean,
        item_type: String,
        image: MultipartBody.Part
    ): PrePrintImageResponse


    /**
     * meta travels as a RequestBody next to the image part, and the member returns Unit.
     */
    suspend fun makeHandover(id: Int, meta: RequestBody, image: MultipartBody.Part)


    suspend fun smartEnvelopeFlightCalculate(
        smartenvelopeflightCalculateModel: SmartEnvelopeFlightCalculateModel
    ): SmartEnvelopeCalculateResponse


    /**
     * The version here is an Int, unlike the String version in UpdateModel.
     */
    suspend fun getAppList(version: Int): AppListResponse

}
