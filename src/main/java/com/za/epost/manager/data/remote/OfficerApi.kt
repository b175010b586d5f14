/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface. The endpoints cover
 * labels, handovers, mailbags, daily account reports, EMOs, COD, inventory sales, post boxes and
 * related lookups. Retrofit builds the implementation at runtime: each suspend function turns its
 * annotated parameters into one request, converts a 2xx reply body into the declared return type,
 * and throws on a non-2xx status. Every function except loginAccount and checkUpdate takes a
 * header map that is copied into the request headers, so callers must pass the needed headers on
 * every call. Several functions share one server path and differ only in which parameters they
 * send.
 */
package com.za.epost.manager.data.remote

import com.za.epost.manager.constants.ApiConstants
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

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OfficerApi {
    /**
     * Sends no header map, only the LoginModel serialized as the request body by the registered
     * converter, so it can be called before any header values are known.
     */
    @POST("api/login")
    suspend fun loginAccount(
        @Body loginModel: LoginModel
    ): ResponseLogin

    /**
     * The version number travels as a query value, for example version 12 gives
     * api/mobile-apps/list?version=12 with the supplied headers.
     */
    @GET("api/mobile-apps/list")
    suspend fun appList(
        @HeaderMap authHeader: Map<String, String>,
        @Query("version") version: Int
    ): AppListResponse

    @GET
    suspend fun checkUpdate(
        @Url url: String = ApiConstants.UPDATE_URL
    ): UpdateModel

    /**
     * Paging and filtering go in the query string, for example statusKey "s" and page 2 give
     * api/label/acceptLabel?status_key=s&page=2.
     */
    @GET("api/label/acceptLabel")
    suspend fun getLabelListByPage(
        @HeaderMap authHeader: Map<String, String>,
        @Query("status_key") statusKey: String,
        @Query("page") page: Int
    ): LabelList


    /**
     * getLabelCompleteListByPage and getDeliverLabelListByPage declare the same path and the same
     * two query parameters, so they produce identical requests and both parse LabelList.
     */
    @GET("api/label/deliverLabel")
    suspend fun getLabelCompleteListByPage(
        @HeaderMap authHeader: Map<String, String>,
        @Query("status_key") statusKey: String,
        @Query("page") page: Int
    ): LabelList

    /**
     * Same path as the two paged delivery lists, but it sends only tracking_code with no
     * status_key or page.
     */
    @GET("api/label/deliverLabel")
    suspend fun deliverySearchByTrackingCode(
        @HeaderMap authHeader: Map<String, String>,
        @Query("tracking_code") trackingCode: String
    ): LabelList

    @GET("api/label/deliverLabel")
    suspend fun getDeliverLabelListByPage(
        @HeaderMap authHeader: Map<String, String>,
        @Query("status_key") statusKey: String,
        @Query("page") page: Int
    ): LabelList

    /**
     * The Boolean select is written as "true" or "false". When type is null it is omitted, so the
     * server receives only select. getMailBagBranchPostCode calls this same path with a
     * string-valued select and an extra private parameter.
     */
    @GET("api/mobile/branch/all")
    suspend fun getBranchListByType(
        @HeaderMap authHeader: Map<String, String>,
        @Query("select") select: Boolean,
        @Query("type") type: String?
    ): BranchList

    @GET("api/location/townships")
    suspend fun getTownshipList(
        @HeaderMap authHeader: Map<String, String>
    ): TownshipList

    @GET("api/mobile/location/special-delivery-location")
    suspend fun getSpecialBranchList(
        @HeaderMap authHeader: Map<String, String>
    ): SpecialBranchList

    /**
     * The reply body is parsed directly as a bare Int, so the converter must find a plain number
     * rather than an object; anything else fails the call.
     */
    @POST("api/label/calculate_fees")
    suspend fun calculateEntryFee(
        @HeaderMap authHeader: Map<String, String>,
        @Body calculateCostModel: CalculateCostModel
    ): Int

    @FormUrlEncoded
    @POST("api/agent/phones")
    suspend fun postPhone(
        @HeaderMap authHeader: Map<String, String>,
        @Field("phones") phone: List<String>
    ): User

    /**
     * The leading slash makes this path host-root relative. The id fills the path, and
     * with_payable_info is sent as true or false.
     */
    @GET("/api/label/{id}")
    suspend fun getLabelDetail(
        @HeaderMap authHeader: Map<String, String>,
        @Path("id") id: Int,
        @Query("with_payable_info") payable: Boolean
    ): LabelDetail

    /**
     * With no return type, the reply body is not turned into a model. Success means only that the
     * call returned without an exception. The same holds for every other function here that
     * declares no result.
     */
    @POST("api/label")
    suspend fun createLabelEntry(
        @HeaderMap authHeader: Map<String, String>,
        @Body createModel: AgentCreateModel
    )

    /**
     * Shares its four query parameters and the FatAgentList result with getTransferListByStatus;
     * only the outbound versus inbound path differs.
     */
    @GET("api/agent-handover/outbound-list")
    suspend fun getHandoverListByStatus(
        @HeaderMap authHeader: Map<String, String>,
        @Query("with_label_codes") with_label_codes: Boolean,
        @Query("with_receiver_info") with_receiver_info: Boolean,
        @Query("status") status: String,
        @Query("page") page: Int
    ): FatAgentList

    /**
     * agentId fills {agent_id}; the two Boolean flags choose which extra data the server includes
     * and are sent as true or false.
     */
    @GET("api/agent-handover/show/{agent_id}")
    suspend fun getHandoverStartDetail(
        @HeaderMap authHeader: Map<String, String>,
        @Path("agent_id") agentId: Int,
        @Query("with_label_codes") with_label_codes: Boolean,
        @Query("with_receiver_info") with_receiver_info: Boolean
    ): HandoverStartDetailData

    /**
     * Inbound counterpart of getHandoverListByStatus, built the same way apart from the path.
     */
    @GET("api/agent-handover/inbound-list")
    suspend fun getTransferListByStatus(
        @HeaderMap authHeader: Map<String, String>,
        @Query("with_label_codes") with_label_codes: Boolean,
        @Query("with_receiver_info") with_receiver_info: Boolean,
        @Query("status") status: String,
        @Query("page") page: Int
    ): FatAgentList

    /**
     * addLabel and addTransferLabel send the same AddTransferLabelData body. addLabel targets one
     * handover through the id in its path, while addTransferLabel posts to accept-label with no
     * id.
     */
    @POST("api/agent-handover/add-label/{id}")
    suspend fun addLabel(
        @HeaderMap authHeader: Map<String, String>,
        @Path("id") id: Int,
        @Body addTransferLabelData: AddTransferLabelData
    )


    @POST("api/agent-handover/accept-label")
    suspend fun addTransferLabel(
        @HeaderMap authHeader: Map<String, String>,
        @Body addTransferLabelData: AddTransferLabelData
    )

    /**
     * A GET that carries the chosen branch as the branch_id query value, with userId in the path,
     * and reads no model from the reply.
     */
    @GET("api/agent/switch_branch/{userId}")
    suspend fun switchBranch(
        @HeaderMap authHeader: Map<String, String>,
        @Path("userId") userId: Int,
        @Query("branch_id") branchId: Int
    )

    /**
     * Five functions post to a label's change_status path: this one, SentbacktoOrigin,
     * SentbacktoCustomer, rollbackLabeltoSource and rollbackLabel. Here the action part must
     * already be a RequestBody, while the meta model goes through the converter factory. The image
     * part is a MultipartBody.Part that carries its own form name, which is why it is declared
     * without one.
     */
    @Multipart
    @POST("api/label/{id}/change_status")
    suspend fun CompleteSendingLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: String,
        @Part("action") status: RequestBody,
        @Part("meta") receiver: ReceiverSuccessModel,
        @Part image: MultipartBody.Part
    ): ReturnResponse

    /**
     * Sends the remark model as the whole JSON body instead of multipart parts, and takes the
     * label id as Int where CompleteSendingLabel takes a String.
     */
    @POST("api/label/{id}/change_status")
    suspend fun SentbacktoOrigin(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Body remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel
    ): ReturnResponse

    /**
     * Unlike CompleteSendingLabel, meta arrives already encoded as a RequestBody, so the caller
     * decides its content type and format.
     */
    @Multipart
    @POST("api/label/{id}/change_status")
    suspend fun SentbacktoCustomer(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Part("action") status: RequestBody,
        @Part("meta") meta: RequestBody,
        @Part image: MultipartBody.Part
    ): ReturnResponse

    /**
     * Builds the same request as approveLabel, with the id bound to the {label} placeholder.
     * Retrofit sends an empty body for a POST that declares none.
     */
    @POST("api/label/{label}/accept/origin")
    suspend fun acceptLabelpending(
        @HeaderMap headerMap: Map<String, String>,
        @Path("label") id: Int
    ): ReturnResponse

    /**
     * labelId fills {labelid}, and the emergency model is the JSON body of the boost_status
     * request.
     */
    @POST("api/label/{labelid}/boost_status")
    suspend fun deliveredEmergencyLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Path("labelid") labelId: Int,
        @Body emergencyDeliverLabelModel: EmergencyDeliverLabelModel
    ): ReturnResponse

    /**
     * labelId fills the path, and the argument named on_queue is sent under the query name mobile.
     * emoRemark follows the same pattern for EMOs.
     */
    @POST("api/label/remark/{id}")
    suspend fun pendingParcelRemark(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") labelId: String,
        @Query("mobile") on_queue: String,
        @Body pendingParcelRemarkModel: PendingParcelRemarkModel
    ): RemarksResponse

    /**
     * addToDeadMail and makeDeadMail post to the same label-archive path. This one sends an empty
     * body and parses ResponseCheckParcelLocker. makeDeadMail sends a remark model and parses
     * ReturnResponse.
     */
    @POST("api/label-archive/{id}")
    suspend fun addToDeadMail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") labelId: String
    ): ResponseCheckParcelLocker

    @POST("api/label-archive/{id}")
    suspend fun makeDeadMail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") labelId: String,
        @Body pendingParcelRemarkModel: PendingParcelRemarkModel
    ): ReturnResponse

    /**
     * An empty-body POST where the label id in the path is the only input.
     */
    @POST("api/label-parcel-locker/export/{id}")
    suspend fun removeFromParcelLocker(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") labelId: String
    ): ResponseCheckParcelLocker

    /**
     * Form-encoded, so even an empty remark is still sent as remark=.
     */
    @FormUrlEncoded
    @POST("api/label-parcel-locker/cancel/{id}")
    suspend fun parcelNotTakenFromLocker(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") labelId: String,
        @Field("remark") remark: String
    ): ResponseCheckParcelLocker

    @POST("api/mailbag-inbound/arrived-to-destination")
    suspend fun acceptMailbagInboundLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Body postInboundModel: PostInboundModel
    ): PostInboundResponse

    /**
     * Mixes a query value for the bag code with a form field for weight. The Double is written
     * with toString, so 2.5 becomes weight=2.5.
     */
    @FormUrlEncoded
    @POST("api/mailbag-outbound/send-to-destination")
    suspend fun mailbagOutboundSend(
        @HeaderMap headerMap: Map<String, String>,
        @Query("bag_tracking_code") id: String,
        @Field("weight") weight: Double
    ): PostInboundResponse

    @GET("api/agent-handover/v2/outbound-pending-list")
    suspend fun getHandoverPendingList(
        @HeaderMap headerMap: Map<String, String>
    ): AgentList

    /**
     * The {agent_id} placeholder is filled from the argument named accept_branch_id.
     */
    @GET("api/agent-handover/v2/outbound-pending-list/{agent_id}")
    suspend fun getHandoverPendingDetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("agent_id") accept_branch_id: Int
    ): AgentLabelList

    /**
     * exportHandoverPendingLabel and exportHandOver build the same GET on make-export. This one
     * ignores the reply body, and exportHandOver parses it as RemarksResponse.
     */
    @GET("api/agent-handover/v2/make-export/{agent_id}")
    suspend fun exportHandoverPendingLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Path("agent_id") handover_agent_id: Int
    )

    @GET("api/agent-handover/v2/make-export/{id}")
    suspend fun exportHandOver(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") export_id: Int
    ): RemarksResponse

    @POST("api/agent-handover/v2/add-label")
    suspend fun addHandoverPendingLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Body addLabelsModel: AddLabelData
    )

    /**
     * Completes a handover with two parts: a prebuilt meta RequestBody and a self-named image
     * part. No model is read back.
     */
    @Multipart
    @POST("api/agent-handover/make-complete/{id}")
    suspend fun makeHandover(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") export_id: Int,
        @Part("meta") acceptHandOverModel: RequestBody,
        @Part image: MultipartBody.Part
    )

    @GET("api/daily-account-report/list")
    suspend fun getDailyAccountReportByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Query("logs") logs: Boolean,
        @Query("page") page: Int
    ): DailyReportList

    /**
     * Each Boolean flag is sent as true or false next to the id in the path.
     */
    @GET("api/daily-account-report/show/{id}")
    suspend fun getDailyAccountReportDetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Query("reports") reports: Boolean,
        @Query("logs") logs: Boolean,
        @Query("ordered") ordered: Boolean
    ): DailyReportDetail

    /**
     * The query flags are fixed inside the annotation, so every call asks for the same flags and
     * only the id varies.
     */
    @GET("api/daily-account-report/show/{id}?reports=true&&logs=true&&editform=true")
    suspend fun DailyCount(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int
    ): DailyReportEditDetail


    /**
     * The id fills the path, and the edited report model is the JSON body.
     */
    @POST("api/daily-account-report/update/{id}")
    suspend fun summitDailyCount(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Body dailyReportModel: DailyReportModel

    ): DailyAccountSuccessResponse


    /**
     * Both segments are path values, so type "a", status_key "b" and page 3 give
     * api/a/list/b?page=3. Because values are percent-encoded, neither may contain a slash to add
     * segments.
     */
    @GET("api/{type}/list/{status_key}")
    suspend fun getMailbagListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Path("status_key") status_key: String,
        @Path("type") type: String,
        @Query("page") page: Int
    ): MailbagList


    /**
     * Fixed flags ask for histories, labels, state and nested bags. outBoundDetail is built the
     * same way for the outbound side and parses the same response type.
     */
    @GET("api/mailbag-inbound/detail/{id}?histories=true&labels=true&with_state=true&with_nested_bags=true")
    suspend fun inBoundDetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int
    ): MailBagOutboundDetailResponse

    @GET("api/mailbag-outbound/detail/{id}?histories=true&labels=true&with_state=true&with_nested_bags=true")
    suspend fun outBoundDetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int
    ): MailBagOutboundDetailResponse

    @GET("api/label/configuration")
    suspend fun configuration(
        @HeaderMap headerMap: Map<String, String>
    ): ConfigurationResponse

    /**
     * All three values go as form fields rather than query parameters.
     */
    @FormUrlEncoded
    @POST("api/label/can-use/insurance-service")
    suspend fun checkInsurance(
        @HeaderMap headerMap: Map<String, String>,
        @Field("source_postcode") source: String,
        @Field("destination_postcode") destination: String,
        @Field("purchase_type") purchase_type: String
    ): CheckInsuranceResponse

    /**
     * Services and their fees are plain strings, so the caller formats them before the call.
     */
    @FormUrlEncoded
    @POST("api/label/calculate/insurance-amount")
    suspend fun insuranceAmount(
        @HeaderMap headerMap: Map<String, String>,
        @Field("services") services: String,
        @Field("services_fee") services_fee: String,
        @Field("source_postcode") source: String,
        @Field("destination_postcode") destination: String
    ): InsurancrAmountResponse

    /**
     * Same path as getBranchListByType. When for_mailbag_use is null the type parameter is
     * dropped, while select and private are always sent as given.
     */
    @GET("api/mobile/branch/all")
    suspend fun getMailBagBranchPostCode(
        @HeaderMap headerMap: Map<String, String>,
        @Query("select") select: String,
        @Query("private") private: String,
        @Query("type") for_mailbag_use: String?
    ): BranchList

    /**
     * Combines a JSON body with a force query flag; passing true or false changes only the query
     * string.
     */
    @POST("api/mailbag-outbound/create")
    suspend fun createOutboundMailbag(
        @HeaderMap headerMap: Map<String, String>,
        @Body createOutboundMailbagModel: CreateOutboundMailbagModel,
        @Query("force") force: Boolean
    ): MailBagCreateResponse

    /**
     * makeCheckIn and makeCheckOut differ only in path; each sends the mailbag tracking code as
     * one form field.
     */
    @FormUrlEncoded
    @POST("api/forward/mailbag/checkin")
    suspend fun makeCheckIn(
        @HeaderMap headerMap: Map<String, String>,
        @Field("tracking_code") trackingCode: String
    ): ForwardMaibagResponse

    @FormUrlEncoded
    @POST("api/forward/mailbag/checkout")
    suspend fun makeCheckOut(
        @HeaderMap headerMap: Map<String, String>,
        @Field("tracking_code") trackingCode: String
    ): ForwardMaibagResponse

    @GET("api/forward/mailbag/search")
    suspend fun searchForwardMailbag(
        @HeaderMap headerMap: Map<String, String>,
        @Query("tracking_code") trackingCode: String
    ): ForwardMailbagList

    /**
     * type becomes a single path segment between forward/mailbag and list.
     */
    @GET("api/forward/mailbag/{type}/list")
    suspend fun getForwardMailbagListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Path("type") type: String,
        @Query("page") page: Int
    ): ForwardMailbagList

    @GET("api/smart-envelope/new-product-codes")
    suspend fun getNewProductPrice(
        @HeaderMap headerMap: Map<String, String>
    ): NewProductPrice

    /**
     * The tracking code goes in the path and the old SKU as a form field.
     */
    @FormUrlEncoded
    @POST("api/smart-envelope/change/new-product-codes/{tracking_code}")
    suspend fun changePrice(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") trackingCode: String,
        @Field("old_sku") old_sku: String
    ): ResponseCheckParcelLocker

    /**
     * Sends eight form fields, and every argument is non-null, so all are always present. Numbers
     * are written with toString; for example extraWeight 0.0 is sent as extra_weight=0.0.
     */
    @FormUrlEncoded
    @POST("api/mailbag-outbound/update-extra")
    suspend fun addExtra(
        @HeaderMap headerMap: Map<String, String>,
        @Field("transaction_id") transactionId: Int,
        @Field("extra_register_letter_count") extraRg: Int,
        @Field("extra_register_parcel_count") extraNoneRg: Int,
        @Field("extra_ordinary_letter_count") extraOd: Int,
        @Field("extra_money_order") extraMoneyOrder: Int,
        @Field("extra_vpp_count") extraVpp: Int,
        @Field("extra_vpl_count") extraVpl: Int,
        @Field("extra_weight") extraWeight: Double
    ): PostInboundResponse

    /**
     * The fixed labels=true flag is sent on every call; searchOutboundMailbag is built the same
     * way for the outbound side.
     */
    @GET("api/mailbag-inbound/serach_by_trackingcode/{tracking_code}?labels=true")
    suspend fun searchInboundMailbag(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") trackingCode: String
    ): MailBagOutboundDetailResponse
    @GET("api/mailbag-outbound/serach_by_trackingcode/{tracking_code}?labels=true")
    suspend fun searchOutboundMailbag(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") trackingCode: String
    ): MailBagOutboundDetailResponse
    /**
     * addLabels and removeLabels each send their model as the JSON body and parse the same
     * PostInboundResponse type.
     */
    @POST("api/mailbag-outbound/add-label")
    suspend fun addLabels(
        @HeaderMap headerMap: Map<String, String>,
        @Body addLabelsModel: AddLabelsModel
    ): PostInboundResponse

    @POST("api/mailbag-outbound/remove-label")
    suspend fun removeLabels(
        @HeaderMap headerMap: Map<String, String>,
        @Body removeLabelsModel: RemoveLabelsModel
    ): PostInboundResponse

    /**
     * Posts the scanned tracking code to mailbag/activate and parses the reply as LabelDetail.
     */
    @FormUrlEncoded
    @POST("api/mailbag/activate")
    suspend fun searchNFCCode(
        @HeaderMap headerMap: Map<String, String>,
        @Field("tracking_code") trackingCode: String
    ): LabelDetail

    /**
     * type becomes the only segment after api, so "x" with page 1 gives api/x?page=1.
     */
    @GET("api/{type}")
    suspend fun getCodListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Path("type") type: String,
        @Query("page") page: Int
    ): CodList

    @GET("api/cod/{ID}")
    suspend fun getCODdetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("ID") id: Int
    ): CODParcel

    /**
     * Builds the same empty-body request as acceptLabelpending.
     */
    @POST("api/label/{ID}/accept/origin")
    suspend fun approveLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Path("ID") id: Int
    ): ReturnResponse

    /**
     * Uses a relative path with no flags and parses LabelDetail. searchByTrackingCode, next, uses
     * a root-relative path, adds with_payable_info and parses SearchDetailResponse.
     */
    @GET("api/label/searchByTrackingCode/{tracking_code}")
    suspend fun searchTrackingCode(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") tracking_code: String
    ): LabelDetail

    @GET("/api/label/searchByTrackingCode/{tracking_code}")
    suspend fun searchByTrackingCode(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") tracking_code: String,
        @Query("with_payable_info") payable: Boolean
    ): SearchDetailResponse

    /**
     * The argument named tracking_code fills the {label} path segment, while parcelTrackCode is
     * sent as the tracking_code query value.
     */
    @GET("api/label/{label}")
    suspend fun searchReceiveParcelList(
        @HeaderMap headerMap: Map<String, String>,
        @Path("label") tracking_code: String,
        @Query("tracking_code") parcelTrackCode: String
    ): LabelList

    @POST("api/ticket/{label_id}")
    suspend fun CreateTicket(
        @HeaderMap headerMap: Map<String, String>,
        @Path("label_id") label_id: Int,
        @Body createTicketModel: CreateTicketModel
    ): RemarksResponse

    /**
     * Root-relative path with the status and page sent as query values.
     */
    @GET("/api/archive-label-list")
    suspend fun getDeadMailList(
        @HeaderMap headerMap: Map<String, String>,
        @Query("status") status: String,
        @Query("page") page: Int
    ): DeadMailList

    /**
     * Both ids go in the query string, and Retrofit sends an empty body for this POST.
     */
    @POST("api/mailbag-outbound/remove-nested-mailbag")
    suspend fun removeNestedMailbag(
        @HeaderMap headerMap: Map<String, String>,
        @Query("transaction_id") transactionId: Int,
        @Query("nested_id") mailbagId: Int

    ): NestMailRemoveResponse

    /**
     * The argument named township is sent as the destination_postcode field, next to the other
     * address fields.
     */
    @FormUrlEncoded
    @POST("api/redirect/make-redirect")
    suspend fun redirectMail(
        @HeaderMap headerMap: Map<String, String>,
        @Field("label_tracking_code") labelTrackingCode: String,
        @Field("destination_postcode") township: String,
        @Field("destination_no") destinationNo: String,
        @Field("destination_street") destinationStreet: String,
        @Field("destination_quarter") destinationQuarter: String
    ): PostInboundResponse

    /**
     * Root-relative. The key argument goes out as status, and mobile is sent as true or false.
     */
    @GET("/api/label/searchByBranch")
    suspend fun getLostLabelList(
        @HeaderMap headerMap: Map<String, String>,
        @Query("status") key: String,
        @Query("page") page: Int,
        @Query("mobile") mobile: Boolean,
    ): LostLabelList

    /**
     * Weight is a String, so the caller controls its exact text. The status Boolean is sent as the
     * user_update field.
     */
    @FormUrlEncoded
    @POST("api/label/{ID}/confirm-weight")
    suspend fun confirmWeightManual(
        @HeaderMap headerMap: Map<String, String>,
        @Path("ID") id: Int,
        @Field("weight") weight: String,
        @Field("user_update") status: Boolean
    ): ReturnResponse

    /**
     * smartEnvelopeLoad and preprintupload post to the same endpoint with the same part names, but
     * in a different parameter order. Retrofit writes parts in declaration order, so the two
     * bodies list them differently. The String, Int and Boolean parts go through the converter
     * factory, so their encoding depends on that converter.
     */
    @Multipart
    @POST("api/smart-envelope/upload-image/{tracking_code}")
    suspend fun smartEnvelopeLoad(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") trackCode: String,
        @Part("weight") weight: String,
        @Part("deliver_branch_id") deliverCode: Int,
        @Part("free_flight_fee") exempted: Boolean,
        @Part("item_type") item_type: String,
        @Part image: MultipartBody.Part
    ): PrePrintImageResponse

    /**
     * Same request as smartEnvelopeLoad, except item_type comes before deliver_branch_id in the
     * multipart body.
     */
    @Multipart
    @POST("api/smart-envelope/upload-image/{tracking_code}")
    suspend fun preprintupload(
        @HeaderMap headerMap: Map<String, String>,
        @Path("tracking_code") tracking_code: String,
        @Part("weight") weight: String,
        @Part("item_type") item_type: String,
        @Part("deliver_branch_id") deliver_branch_id: Int,
        @Part("free_flight_fee") free_flight_fee: Boolean,
        @Part image: MultipartBody.Part,
    ): PrePrintImageResponse

    @GET("api/branch")
    suspend fun getBranchPostOffice(
        @HeaderMap headerMap: Map<String, String>,
        @Query("page") page: Int
    ): OfficeResponse

    @GET("api/postbox/{id}")
    suspend fun getDetailPostBox(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int
    ): PostBoxResponse

    /**
     * The reply must be a JSON array, which is parsed into a list. max is passed as a string and
     * written unchanged.
     */
    @GET("api/postbox/nearby")
    suspend fun getNearestPostBox(
        @HeaderMap headerMap: Map<String, String>,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("max") max: String
    ): List<PostBoxResponse>

    /**
     * rollbackLabeltoSource and rollbackLabel have identical declarations and send identical
     * requests. action travels in the query string rather than as a part or body, and the POST
     * body is empty.
     */
    @POST("api/label/{id}/change_status")
    suspend fun rollbackLabeltoSource(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: String,
        @Query("action") action: String,
    ):ReturnResponse


    @POST("api/label/{id}/change_status")
    suspend fun rollbackLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: String,
        @Query("action") action: String,
    ): ReturnResponse

    /**
     * Checks payment state with label_id and type as query values, and reads the same response
     * type that getOnepayQR returns.
     */
    @GET("api/mobile/digital-payment/check-payment")
    suspend fun checkOnepaySuccess(
        @HeaderMap headerMap: Map<String, String>,
        @Query("label_id") id: Int,
        @Query("type") type: String
    ): KPayQrResponse

    /**
     * bankName becomes a path segment, while the label id and type are form fields.
     */
    @FormUrlEncoded
    @POST("api/mobile/digital-payment/{bank}/by-qr")
    suspend fun getOnepayQR(
        @HeaderMap headerMap: Map<String, String>,
        @Path("bank") bankName: String,
        @Field("label_id") id: Int,
        @Field("type") type: String
    ): KPayQrResponse

    /**
     * Shares all four query parameters with getInternationalCompleteLabelListByPage; only the path
     * differs.
     */
    @GET("api/mobile/international/acceptLabel")
    suspend fun getInternationalLabelListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Query("status_key") status: String,
        @Query("international") international: Boolean,
        @Query("page") page: Int,
        @Query("with_accepted_date") withAcceptedDate: Boolean
    ): InternationalLabelList

    @GET("api/mobile/international/deliverLabel")
    suspend fun getInternationalCompleteLabelListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Query("status_key") status: String,
        @Query("international") international: Boolean,
        @Query("page") page: Int,
        @Query("with_accepted_date") withAcceptedDate: Boolean
    ): InternationalLabelList

    /**
     * Root-relative path; payInfo is sent as with_payable_info.
     */
    @GET("/api/mobile/international/label/{id}")
    suspend fun getInternationalLabelDetail(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Query("with_payable_info") payInfo: Boolean
    ): LabelDetail

    @POST("api/mobile/international/departure-label")
    suspend fun createInternationalLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Body createModel: InternationalLabelModel
    )

    /**
     * The calculation model is the JSON body, and the fee comes back as CalculateFeeResponse.
     */
    @POST("api/mobile/international/label/calculate_fees")
    suspend fun calculateInternationalLabel(
        @HeaderMap headerMap: Map<String, String>,
        @Body createModel: CalculateInternationalLabelModel
    ):CalculateFeeResponse


    /**
     * Both query flags are fixed in the annotation, so the only input is the header map.
     */
    @GET("api/country?active=true&list=true")
    suspend fun getCountryList(
        @HeaderMap headerMap: Map<String, String>,
    ): CountryList

    @GET("api/inventory-invoice/list/{type}")
    suspend fun getInventorySaleListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Path("type") type: String,
        @Query("page") page: Int
    ):InventorySaleList

    /**
     * items is a single string, so any list structure must be encoded by the caller. subTotal is
     * written with toString.
     */
    @FormUrlEncoded
    @POST("api/inventory-invoice")
    suspend fun sellInventoryItems(
        @HeaderMap headerMap: Map<String, String>,
        @Field("items") items: String,
        @Field("customer") mobile: String,
        @Field("subtotal") subTotal: Double,
    ):Invoice

    @GET("api/emo/{id}")
    suspend fun EMOShow(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int
    ):EmoDetail

    /**
     * type fills the path, while status and page go in the query string.
     */
    @GET("api/emo/{type}")
    suspend fun getEmoListByPage(
        @HeaderMap headerMap: Map<String, String>,
        @Path("type") type: String,
        @Query("status") status: String,
        @Query("page") page: Int
    ):EmoList

    /**
     * Like calculateEntryFee, the reply is parsed as a bare Int, with amount and type as query
     * values.
     */
    @GET("api/emo/calculate_fee")
    suspend fun calculateEmoFee(
        @HeaderMap authHeader: Map<String, String>,
        @Query("amount") amount: Int,
        @Query("type") type: String
    ): Int

    @POST("api/emo")
    suspend fun createEmo(
        @HeaderMap authHeader: Map<String, String>,
        @Body createModel: CreateEmoModel
    )

    /**
     * A GET whose only input is the EMO id in the path.
     */
    @GET("api/emo/paid/{emo}")
    suspend fun emopaid(
        @HeaderMap authHeader: Map<String, String>,
        @Path("emo") id: Int
    ):EMOResponse

    /**
     * The receiver name is the single form field posted for the EMO in the path.
     */
    @FormUrlEncoded
    @POST("api/emo/paid_delegate/{emo}")
    suspend fun emopaiddelegate(
        @HeaderMap authHeader: Map<String, String>,
        @Path("emo") id: Int,
        @Field("receiver") receiverName: String,
    ):EMOResponse

    /**
     * Both segments come from arguments, so id 5 and status "s" give api/emo/5/s with the remark
     * as a form field.
     */
    @FormUrlEncoded
    @POST("api/emo/{emo}/{status}")
    suspend fun emoCancel(
        @HeaderMap authHeader: Map<String, String>,
        @Path("emo") id: Int,
        @Path("status") status: String,
        @Field("remark") remark: String
        ):ReturnResponse

    @POST("api/emo/remark/{id}")
    suspend fun emoRemark(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") id: Int,
        @Query("mobile") on_queue: String,
        @Body pendingParcelRemarkModel: PendingParcelRemarkModel
    ):RemarksResponse

    @POST("api/ticket/emo/{id}")
    suspend fun createEMOTicket(
        @HeaderMap headerMap: Map<String, String>,
        @Path("id") emoId: Int,
        @Body createTicketModel: CreateTicketModel
    ):RemarksResponse

    /**
     * Posts the COD id in the path and the code as the cod_code form field.
     */
    @FormUrlEncoded
    @POST("api/cod/paid/{ID}")
    suspend fun CODClearance(
        @HeaderMap headerMap: Map<String, String>,
        @Path("ID") id: Int,
        @Field("cod_code") code: String
    ): ReturnResponse

    @GET("api/sell-items/{key}")
    suspend fun getSellItemList(
        @HeaderMap headerMap: Map<String, String>,
        @Path("key") key: String,
        @Query("page") page: Int
    ):SellItemList

    @GET("api/announcement/{id}")
    suspend fun getAnnouncementDetail(
        @HeaderMap authHeader: Map<String, String>,
        @Path("id") id: Int,
        @Query("detail") detail: Boolean
    ): AnnouncementDetail

    @GET("api/announcement/nav/staff-announcement")
    suspend fun getAnnouncementList(
        @HeaderMap authHeader: Map<String, String>
    ): AnnouncementList

    /**
     * Same endpoint as checkFlight. This one sends the destination as deliver_location_postcode,
     * while checkFlight sends deliver_branch_id. Both parse the body as a bare Boolean.
     */
    @GET("api/mobile/branch/is-flight")
    suspend fun checkFlightForSpecial(
        @HeaderMap authHeader: Map<String, String>,
        @Query("accept_branch_id") acceptBranchId: Int,
        @Query("deliver_location_postcode") deliverBranchID:Int
    ):Boolean

    @GET("api/mobile/branch/is-flight")
    suspend fun checkFlight(
        @HeaderMap authHeader: Map<String, String>,
        @Query("accept_branch_id") acceptBranchId: Int,
        @Query("deliver_branch_id") deliverBranchID:Int
    ):Boolean

    /**
     * checkNested and checkNestedForDetail share the path. The detail variant adds a fixed
     * with_auto_add=true and a transaction_id to the query.
     */
    @GET("api/mailbag-outbound/search-by-tracking-code/{mailbag_tracking_code}/for-nested-pack")
    suspend fun checkNested(
        @HeaderMap authHeader: Map<String, String>,
        @Path("mailbag_tracking_code") mailbagTrackingCode: String,
        @Query("destination_branch_id") destinationBranchId: Int
    ):NestedMailbagResponse

    @GET("api/mailbag-outbound/search-by-tracking-code/{mailbag_tracking_code}/for-nested-pack?with_auto_add=true")
    suspend fun checkNestedForDetail(
        @HeaderMap authHeader: Map<String, String>,
        @Path("mailbag_tracking_code") mailbagTrackingCode: String,
        @Query("destination_branch_id") destinationBranchId: Int,
        @Query("transaction_id") transactionId: Int
    ):NestedMailbagResponse

    /**
     * Locker number, box number and password are sent as three form fields, with the label id in
     * the path.
     */
    @FormUrlEncoded
    @POST("api/label-parcel-locker/import/{id}")
    suspend fun setupLocker(
        @HeaderMap authHeader: Map<String, String>,
        @Path("id") id: String,
        @Field("locker_no") lockerNo: String,
        @Field("box_no") boxNo: String,
        @Field("password") password: String,
    ):ResponseAddPercelLocker

    /**
     * The flight fee model is the JSON body, and the result is parsed as
     * SmartEnvelopeCalculateResponse.
     */
    @POST("api/smart-envelope/calculate-flight-fee")
    suspend fun smartEnvelopeFlightCalculate(
        @HeaderMap authHeader: Map<String, String>,
        @Body model: SmartEnvelopeFlightCalculateModel
    ):SmartEnvelopeCalculateResponse


}
