/*
 * Holds the state for one label's detail screen and runs the label actions through
 * LabelDetailUseCase. On creation it reads the status and id from SavedStateHandle. It then loads
 * either the international detail (status "abroad") or the domestic one, caches it as JSON in
 * DataStore and decides which action buttons to show. Each action method collects a Resource flow
 * in viewModelScope and turns Loading, Success and Error into a fresh state object in its own
 * Compose State, raising a success flag when Success carries data. The get* formatters read
 * whichever detail state the status selects and build display text, while the TextFieldState
 * holders check box, locker and remark input before the locker and dead-mail actions are sent.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.use_case.LabelDetailUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.sections.CheckLockerConfirmAction
import com.za.epost.manager.presentation.label_accept.detail.sections.CheckLockerState
import com.za.epost.manager.presentation.label_accept.detail.sections.LockerSetupClick
import com.za.epost.manager.presentation.label_accept.detail.sections.LockerState
import com.za.epost.manager.presentation.label_accept.detail.sections.RemarkState
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LabelDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val labelDetailUseCase: LabelDetailUseCase,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Filled by the coroutine started in init from the JSON stored under "PREF_LOGIN_DATA".
     * showBtnSendBackVisible reads the user's branch id from it, and isCanUseDeadMailAction reads
     * the current branch postcode.
     */
    var loginData: ResponseLogin? = null

    val completedbtn = mutableStateOf(false)
    val sendbacktocustom = mutableStateOf(false)
    var checkKpay = mutableStateOf(false)
    var payableName = mutableStateOf("")
    /**
     * Backing state for the domestic detail. Each Loading, Success or Error result replaces the
     * whole object, so an earlier detail is dropped while a reload is in progress.
     */
    private val _labelDetailState = mutableStateOf(LabelDetailState())
    val labelDetailState: State<LabelDetailState> = _labelDetailState

    //International Label Detail
    private val _internationalLabelDetailState = mutableStateOf(LabelDetailState())
    /**
     * Filled only by getInternationalLabelDetail. The formatters read it instead of
     * labelDetailState when their status argument is "abroad".
     */
    val internationalLabelDetailState: State<LabelDetailState> = _internationalLabelDetailState

    // Remark
    private val _remarkState = mutableStateOf(RemarkState())
    val remarkState: State<RemarkState> = _remarkState

    //send back state
    private val _sendbacktoState = mutableStateOf(SenderState())
    val sendbackState: State<SenderState> = _sendbacktoState

    //roll back state
    private val _rollbackState = mutableStateOf(SenderState())
    val rollbackState: State<SenderState> = _rollbackState

    //accept state
    private val _acceptState = mutableStateOf(SenderState())
    val acceptState: State<SenderState> = _acceptState

    //setup locker
    private val _setupLockerState = mutableStateOf(LockerState())
    val setupLockerState: State<LockerState> = _setupLockerState

    //remove locker state
    private val _removeLockerState = mutableStateOf(CheckLockerState())
    val removeLockerState: State<CheckLockerState> = _removeLockerState

    //parcelNotTakenFromLockerState
    private val _parcelNotTakenFromLockerState = mutableStateOf(CheckLockerState())
    val parcelNotTakenFromLockerState: State<CheckLockerState> = _parcelNotTakenFromLockerState
    /**
     * Shared by removeFromParcelLocker and parcelNotTakenFromLocker, so it cannot tell which of
     * the two succeeded. Nothing in this class sets it back to false.
     */
    var checkLockerSuccess = mutableStateOf(false)

    //Dead mail State
    private val _deatMailState = mutableStateOf(CheckLockerState())
    val deatMailState: State<CheckLockerState> = _deatMailState
    /**
     * Raised by addToDeadMail on success, and stays true for the life of the view model unless the
     * screen resets it.
     */
    var deadMailSuccess = mutableStateOf(false)

    //DOL state
    private val _dolState = mutableStateOf(SenderState())
    val dolState: State<SenderState> = _dolState
    var dolSuccess = mutableStateOf(false)

    /**
     * Toggled by setDialogHeight between 400.dp and 550.dp.
     */
    val heightDilog= mutableStateOf(400.dp)
    val password= mutableStateOf("")

    /**
     * These three flags are only ever raised by showBtnSendBackVisible and are never lowered here,
     * so each load can add a visible button but not hide one.
     */
    var btnSendBackVisible = mutableStateOf(false)
    var deliverbtn_ArrivedVisible = mutableStateOf(false)
    var deliverFailbtnVisible = mutableStateOf(false)

    //success flags of the label actions
    val isRemarkSuccess = mutableStateOf(false)
    /**
     * Each flag is set only when Success carries non-null data. Nothing in this class sets one
     * back to false.
     */
    val isCreateTiscketkSuccess = mutableStateOf(false)
    val isSendbacktoSuccess = mutableStateOf(false)
    val isRollbacktoSuccess = mutableStateOf(false)
    val isAccepttoSuccess = mutableStateOf(false)
    val isSetupLockerSuccess = mutableStateOf(false)
    val isRollbacktoSourceSuccess= mutableStateOf(false)

    /**
     * Holds the "STATUS_KEY" navigation argument. The value "abroad" makes init load the
     * international detail, and the screen passes the same status back into the formatters.
     */
    var status = mutableStateOf("")

    /**
     * Stays 0 unless the "ID" argument parses as an Int.
     */
    var id = 0

    /**
     * Order matters here. status must be set before the "ID" block runs, because that block picks
     * the domestic or the international loader by reading status.value.
     */
    init {
        savedStateHandle.get<String>("STATUS_KEY")?.let { status ->
            Timber.d(status)
            this.status.value = status
        }
        savedStateHandle.get<String>("ID")?.let { id ->
            Timber.d(id)
            // A non-numeric id, such as "12a", makes toIntOrNull return null, so no detail is
            // loaded and this.id keeps 0.
            id.toIntOrNull()?.let {
                if (status.value == "abroad") {
                    Log.d("abroad-->","abroad")
                    getInternationalLabelDetail(id.toInt())
                } else {
                    Log.d("notAbroad-->","notAbroad")
                    getLabelDetail(id.toInt())
                }
                this.id = id.toInt()
            }
        }

        // Runs in its own coroutine, in parallel with the detail load. A null or missing stored
        // string becomes the text "null" through toString before it reaches Gson.
        viewModelScope.launch {
            val data = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
            loginData = Gson().fromJson(
                data.toString(),
                ResponseLogin::class.java
            )
        }
    }

    /**
     * Reports that the parcel was not taken from the locker, with the remark. On success it stores
     * the result in parcelNotTakenFromLockerState and raises checkLockerSuccess. Error and Loading
     * each replace the state with a fresh object holding only that field.
     */
    fun parcelNotTakenFromLocker(id: String, remark: String) {
        labelDetailUseCase.parcelNotTakenFromLocker(id, remark).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _parcelNotTakenFromLockerState.value =
                        CheckLockerState(LockerDetail = result.data)
                    checkLockerSuccess.value=true
                }
                is Resource.Error -> {
                    _parcelNotTakenFromLockerState.value = CheckLockerState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _parcelNotTakenFromLockerState.value =
                    CheckLockerState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same Loading/Success/Error handling as parcelNotTakenFromLocker, but writes
     * removeLockerState. It raises the same checkLockerSuccess flag.
     */
    fun removeFromParcelLocker(id: String) {
        labelDetailUseCase.removeFromParcelLocker(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _removeLockerState.value =
                        CheckLockerState(LockerDetail = result.data)
                    checkLockerSuccess.value=true
                }
                is Resource.Error -> {
                    _removeLockerState.value = CheckLockerState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _removeLockerState.value =
                    CheckLockerState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes deatMailState and raises deadMailSuccess on success. updateStatusWithRemark calls it
     * only after the DOL remark passes validateDol.
     */
    fun addToDeadMail(id: String) {
        labelDetailUseCase.addToDeadMail(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _deatMailState.value =
                        CheckLockerState(LockerDetail = result.data)
                    deadMailSuccess.value=true
                }
                is Resource.Error -> {
                    _deatMailState.value = CheckLockerState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _deatMailState.value =
                    CheckLockerState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the remark model and writes the result to dolState, raising dolSuccess on success.
     * markDead builds the remark from the DOL remark field.
     */
    fun makeDeadMail(id: String,remark: PendingParcelRemarkModel) {
        labelDetailUseCase.makeDeadMail(id,remark).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _dolState.value =
                        SenderState(returnDetail = result.data)
                    dolSuccess.value=true
                }
                is Resource.Error -> {
                    _dolState.value = SenderState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _dolState.value =
                    SenderState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Loads the domestic detail by id. On success it writes the JSON cache before publishing the
     * state, then sets payableName and the action buttons. Unlike the other action methods,
     * success handling here does not depend on a separate flag, because the state itself carries
     * the result.
     */
    fun getLabelDetail(id: Int) {
        labelDetailUseCase(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    val labelData = Gson().toJson(result.data)
                    // saveLabelDetail suspends inside onEach, so the DataStore writes finish
                    // before labelDetailState changes for this emission.
                    saveLabelDetail(labelData)

                    _labelDetailState.value =
                        LabelDetailState(labelDetail = result.data)

                    // shipping_fee takes priority over cod_fee. When both are true, payableName
                    // gets source_name. When neither is true, payableName keeps its previous
                    // value.
                    result?.data?.let {
                        if(it.payable.shipping_fee){
                            payableName.value=it.source_name

                        }
                        else if(it.payable.cod_fee==true){
                            payableName.value=it.destination_name

                        }

                        showBtnSendBackVisible(it)
                    }
                }
                is Resource.Error -> {
                    _labelDetailState.value = LabelDetailState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _labelDetailState.value =
                    LabelDetailState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * International counterpart of getLabelDetail. It caches only the international key and does
     * not set payableName.
     */
    fun getInternationalLabelDetail(id: Int) {
        labelDetailUseCase.getInternationalLabelDetail(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    val intLabelData = Gson().toJson(result.data)
                    saveInternationalLabelDetail(intLabelData)
                    _internationalLabelDetailState.value = LabelDetailState(
                        labelDetail = result.data
                    )
                    // Uses the same button rules as the domestic load, so both kinds of label show
                    // buttons by status in the same way.
                    result.data?.let { data ->
                        showBtnSendBackVisible(data)
                    }
                }
                is Resource.Error -> {
                    _internationalLabelDetailState.value = LabelDetailState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _internationalLabelDetailState.value =
                    LabelDetailState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Stores the domestic detail, then overwrites the international key with an empty string. That
     * replaces any international label saved by an earlier visit.
     */
    private suspend fun saveLabelDetail(labelDetail: String) {
        DataStoreUtils.writeString(dataStore, "PREF_LABEL_DETAIL", labelDetail)
        DataStoreUtils.writeString(dataStore, "PREF_INTERNATIONAL_LABEL_DETAIL", "")
    }

    /**
     * Writes only the international key and leaves "PREF_LABEL_DETAIL" as it was.
     */
    private suspend fun saveInternationalLabelDetail(labelDetail: String) {
        DataStoreUtils.writeString(dataStore, "PREF_INTERNATIONAL_LABEL_DETAIL", labelDetail)
    }

    /**
     * Clears only the error fields and keeps any results and loading flags.
     */
    fun removeError() {
        _acceptState.value = acceptState.value.copy(appError = null)
        _labelDetailState.value = labelDetailState.value.copy(appError = null)
        _internationalLabelDetailState.value = internationalLabelDetailState.value.copy(appError = null)
        _rollbackState.value = rollbackState.value.copy(appError = null)
        _remarkState.value=remarkState.value.copy(appError = null)
        _sendbacktoState.value=sendbackState.value.copy(appError = null)
        _setupLockerState.value=setupLockerState.value.copy(appError = null)
        _removeLockerState.value=removeLockerState.value.copy(appError = null)
        _parcelNotTakenFromLockerState.value=parcelNotTakenFromLockerState.value.copy(appError = null)
        _deatMailState.value=deatMailState.value.copy(appError = null)
        _dolState.value=dolState.value.copy(appError = null)

    }

    /**
     * Returns one fixed label for flat_rate and a second fixed label for every other case,
     * including a missing detail. Under weight_rate, the weight parse only decides whether
     * "invalid weight" is logged, not which label is returned.
     */
    fun getWeightTitle(status: String): String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }

        when {
            labelDetail?.rating_type == "flat_rate" -> {
                return "ပုံသေဈေးနှုန်း"
            }
            labelDetail?.rating_type == "weight_rate" -> {
                // The weight is turned into text and parsed, so any numeric type or numeric string
                // passes the check, while null or non-numeric text fails it.
                val resultCharge = "${labelDetail.weight}".toDoubleOrNull()
                return if (resultCharge != null) {
                    "အလေးချိန်"
                } else {
                    Timber.d("invalid weight")
                    "အလေးချိန်"
                }
            }

            else -> {
                return "အလေးချိန်"
            }
        }


    }

    /**
     * Builds the value that goes beside getWeightTitle. For flat_rate it is the rating_type text
     * itself. For weight_rate it is the weight converted by TextUtils.toMMNumber plus a unit
     * suffix. Otherwise it returns "no data".
     */
    fun getWeight(status: String): String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }

        when {
            labelDetail?.rating_type == "flat_rate" -> {
                return labelDetail.rating_type
            }
            labelDetail?.rating_type == "weight_rate" -> {
                // Example: a weight of 2.5 parses, so the result is toMMNumber(2.5) followed by
                // the suffix. A weight of null becomes the text "null", which does not parse, so
                // the result is "invalid data".
                val resultCharge = "${labelDetail.weight}".toDoubleOrNull()
                return if (resultCharge != null) {
                    "${TextUtils.toMMNumber(labelDetail.weight)} ကီလိုဂရမ်"
                } else {
                    Timber.d("invalid weight")
                    "invalid data"
                }
            }

            else -> {
                return "no data"
            }
        }

    }

    /**
     * Reads only the domestic detail, whatever the screen status. COD takes priority over
     * purchase_type "cfr", and any other case gets the "no collection needed" label.
     */
    fun getCashAmountTitle(): String {
        val labelDetail = labelDetailState.value.labelDetail
        return when {
            labelDetail?.services?.cod == true -> {
                "ငွေကောက်ခံရန်"
            }
            labelDetail?.purchase_type == "cfr" -> {
                "ပို့ဆောင်ခကောက်ခံရန်"
            }
            else -> {
                "ငွေကောက်ရန် မလိုပါ"
            }
        }
    }

    /**
     * Follows the same order as getCashAmountTitle, so title and amount always describe the same
     * case. A label with cod true and purchase_type "cfr" shows services_fee.cod_fee, not
     * claim_amount. Any other case shows "-".
     */
    fun getCashAmount(): String {
        val labelDetail = labelDetailState.value.labelDetail
        return when {
            labelDetail?.services?.cod == true -> {
                "${TextUtils.toMMNumber(labelDetail.services_fee.cod_fee)} ကျပ်"
            }
            labelDetail?.purchase_type == "cfr" -> {
                "${TextUtils.toMMNumber(labelDetail.claim_amount)} ကျပ်"
            }
            else -> {
                "-"
            }
        }
    }
    /**
     * Compares the postcode of the logged-in user's current branch with one fixed value. It
     * depends on loginData having been loaded by init.
     */
    fun isCanUseDeadMailAction(): Boolean {

        return loginData!!.user!!.current_branch!!.postcode == "11000"
    }

    /**
     * Shows cod_code only when services.cod is true. A label without COD, or with no detail
     * loaded, shows "-".
     */
    fun getCodCode(status: String): String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }
        return when {
            labelDetail?.services?.cod == true -> {
                labelDetail.cod_code
            }
            else -> {
                "-"
            }
        }
    }

    /**
     * Parses the full timestamp, then reuses the same formatter with a shorter pattern, so only
     * the year-month-day part comes back. Input that does not match the pattern makes parse throw
     * ParseException.
     */
    fun getParcelDate(date: String): String {
        val strCurrentDate = date
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val newDate = format.parse(strCurrentDate)
        // applyPattern changes the formatter in place, which is why parse must run before this
        // line.
        format.applyPattern("yyyy-MM-dd")
        return format.format(newDate)

    }

    /**
     * Parses the same layout as getParcelDate, reading the hour on the 24-hour clock, and returns
     * only the time part, on the 24-hour clock.
     */
    fun getParcelTime(date: String): String {
        val strCurrentDate = date
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val newDate = format.parse(strCurrentDate)
        format.applyPattern("HH:mm:ss")
        return format.format(newDate)

    }

    /**
     * Maps "letter" and "parcel" to fixed labels. Any other value passes through unchanged, and a
     * missing item_type or detail becomes "-". Logging happens only for the abroad case.
     */
    fun getItemType(status: String): String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }
        if (status == "abroad") {
            Log.d("item_type","${labelDetail?.item_type}")
        }
        // The when yields null only when item_type is null, and the elvis operator turns that into
        // "-".
        return (when (labelDetail?.item_type) {
            "letter" -> {
                "ချောစာ"
            }
            "parcel" -> {
                "ချောထုပ်"
            }
            else -> {
                labelDetail?.item_type
            }
        }) ?: "-"
    }
    /**
     * Maps known service codes to fixed labels and passes unknown codes through, with null
     * becoming "-".
     */
    fun getServiceType(status: String): String{
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }
        val serviceType = labelDetail?.service_type
        // The abroad branch also maps "ems" and "ims" to their upper-case names. On the domestic
        // branch, for example, "ems" is returned as the raw "ems".
        if (status == "abroad") {
            when (serviceType) {
                "express" -> {
                    return "အမြန်ချော"
                }
                "vpp" -> {
                    return "တန်ဖိုးပေးရွေးချောထုပ်"
                }
                "vpl" -> {
                    return "တန်ဖိုးပေးရွေးချောစာ"
                }
                "register" -> {
                    return "မှတ်ပုံတင်ချော"
                }
                "ems" -> {
                    return "EMS"
                }
                "ims" -> {
                    return "IMS"
                }
                else -> {
                    return serviceType ?: "-"
                }
            }
        } else {
            when (serviceType) {
                "express" -> {
                    return "အမြန်ချော"
                }
                "vpp" -> {
                    return "တန်ဖိုးပေးရွေးချောထုပ်"
                }
                "vpl" -> {
                    return "တန်ဖိုးပေးရွေးချောစာ"
                }
                "register" -> {
                    return "မှတ်ပုံတင်ချော"
                }
                else -> {
                    return serviceType ?: "-"
                }
            }
        }
    }

    /**
     * OPS takes priority in both modes. On the domestic screen, a label whose creator_type is
     * "international" shows an empty fee. Otherwise the shipping fee is converted by
     * TextUtils.toMMNumber and followed by a currency suffix.
     */
    fun getDeliveryFee(status: String): String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }
        return when {
            labelDetail?.services?.ops == true -> {
                "OPS"
            }
            // This case can only match when status is not "abroad", so international screens
            // always reach the fee text or "OPS".
            status != "abroad" && labelDetail?.creator_type == "international" -> {
                ""
            }
            else -> {
                "${labelDetail?.services_fee?.let { TextUtils.toMMNumber(it.shipping_fee) }} ကျပ်"
            }
        }
    }

    /**
     * Shows the tracking code of the selected detail, or "_" while nothing is loaded.
     */
    fun getTitleText(status: String):String {
        val labelDetail = if (status == "abroad") {
            internationalLabelDetailState.value.labelDetail
        } else {
            labelDetailState.value.labelDetail
        }
        return labelDetail?.tracking_code ?: "_"
    }

    /**
     * Checks the statuses in a fixed order and returns at the first match. Each match raises at
     * most one of the three button flags, and no flag is ever lowered here.
     */
    private fun showBtnSendBackVisible(labelDetail: LabelDetail) {

        // Read from loginData, which init fills in a separate coroutine.
        val bId = loginData?.user?.branch?.id

        if (labelDetail.status == "sendback_to_origin_branch") {
            btnSendBackVisible.value = true
            return
        }
        // Example: status "arrived_to_origin_branch" with deliver_type "return" and
        // return_claim_branch_id 12. A user whose branch id is 12 sees the send-back button, and a
        // user whose branch id is 7 does not. Any other deliver_type always shows it.
        if (labelDetail.status == "arrived_to_origin_branch") {
            if (labelDetail.deliver_type == "return") {
                // only the branch that claimed the return may send it back
                val claimBID = labelDetail.return_claim_branch_id
                btnSendBackVisible.value = bId == claimBID
                return
            }

            btnSendBackVisible.value = true
            return
        }

        if (labelDetail.status == "arrived_to_destination_branch") {
            deliverbtn_ArrivedVisible.value = true
            return
        }

        // When pickup_at_locker is true, control falls through to the last check. That check
        // cannot match this status, so no button is raised.
        if (labelDetail.status == "accept_from_origin_branch") {
            if (!labelDetail.pickup_at_locker) {
                deliverbtn_ArrivedVisible.value=  true
                return
            }
        }

        if (labelDetail.status == "sendback_to_destination_branch") {
            deliverFailbtnVisible.value= true
            return
        }
    }

    /**
     * Writes remarkState and raises isRemarkSuccess only when Success carries data. A Success with
     * null data updates the state but leaves the flag untouched.
     */
    fun pendingParcelRemark(id: String, mobile: String, remark: PendingParcelRemarkModel) {
        labelDetailUseCase.pendingParcelRemark(id, mobile, remark).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _remarkState.value =
                        RemarkState(remarkDetail = result.data)

                    result.data?.let {

                        isRemarkSuccess.value = true

                    }
                }
                is Resource.Error -> {
                    _remarkState.value = RemarkState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _remarkState.value =
                    RemarkState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shares remarkState with pendingParcelRemark, so a ticket result replaces a remark result in
     * that state. The two are told apart only by their success flags.
     */
    fun CreateTicket(lable_id: Int, createTicketModel: CreateTicketModel) {
        labelDetailUseCase.CreateTicket(lable_id, createTicketModel).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _remarkState.value =
                        RemarkState(remarkDetail = result.data)

                    result.data?.let {
                        isCreateTiscketkSuccess.value = true

                    }
                }
                is Resource.Error -> {
                    _remarkState.value = RemarkState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _remarkState.value =
                    RemarkState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes sendbackState and raises isSendbacktoSuccess on a Success with data. Loading and
     * Error clear any earlier result.
     */
    fun sentbacktoOrigin(lable_id: Int, remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel) {
        labelDetailUseCase.sentbacktoOrigin(lable_id, remarkDeliverChangeStatusModel)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        _sendbacktoState.value =
                            SenderState(returnDetail = result.data)

                        result.data?.let {
                            isSendbacktoSuccess.value = true
                        }
                    }
                    is Resource.Error -> {
                        _sendbacktoState.value = SenderState(
                            appError = result.appError
                        )
                    }
                    is Resource.Loading -> _sendbacktoState.value =
                        SenderState(isLoading = true)
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Shares rollbackState with rollbackLabeltoSource. Only the success flag shows which of the
     * two calls produced the current state.
     */
    fun rollbackLabel(id: String, status: String) {
        labelDetailUseCase.rollbackLabel(id, status).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _rollbackState.value =
                        SenderState(returnDetail = result.data)

                    result.data?.let {
                        isRollbacktoSuccess.value = true
                    }
                }
                is Resource.Error -> {
                    _rollbackState.value = SenderState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _rollbackState.value =
                    SenderState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Writes acceptState and raises isAccepttoSuccess on a Success with data.
     */
    fun acceptLabelpending(id: Int) {
        labelDetailUseCase.acceptLabelpending(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _acceptState.value =
                        SenderState(returnDetail = result.data)

                    result.data?.let {
                        isAccepttoSuccess.value = true
                    }
                }
                is Resource.Error -> {
                    _acceptState.value = SenderState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _acceptState.value =
                    SenderState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the box number, locker number and password to the use case, and publishes the outcome
     * in setupLockerState.
     */
    fun setupLocker(
        id: String,
        boxNo: String,
        lockerNo: String,
        password: String
    ) {
        labelDetailUseCase.setupLocker(
            id,
            boxNo,
            lockerNo,
            password
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // The data is passed positionally as LockerState's first parameter, while the
                    // other branches use named arguments.
                    _setupLockerState.value =
                        LockerState(result.data)

                    result.data?.let {
                        isSetupLockerSuccess.value = true
                    }
                }
                is Resource.Error -> {
                    _setupLockerState.value = LockerState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _setupLockerState.value =
                    LockerState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same handling as rollbackLabel, writing the shared rollbackState, but raising
     * isRollbacktoSourceSuccess instead.
     */
    fun rollbackLabeltoSource(id: String, status: String) {
        labelDetailUseCase.rollbackLabeltoSource(id, status).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _rollbackState.value =
                        SenderState(returnDetail = result.data)

                    result.data?.let {
                        isRollbacktoSourceSuccess.value = true
                    }
                }
                is Resource.Error -> {
                    _rollbackState.value = SenderState(
                        appError = result.appError
                    )
                }
                is Resource.Loading -> _rollbackState.value =
                    SenderState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Six input-box states. The first two carry a box-number error message and the other four a
     * locker-number error message. The public views are var, so a caller can reassign them away
     * from these backing fields.
     */
    private val _firstBoxState = mutableStateOf(TextFieldState())
    var fieldState: State<TextFieldState> = _firstBoxState

    private val _secondBoxState = mutableStateOf(TextFieldState())
    var secondState: State<TextFieldState> = _secondBoxState

    private val _thirdBoxState = mutableStateOf(TextFieldState())
    var thirdState: State<TextFieldState> = _thirdBoxState

    private val _fourBoxState = mutableStateOf(TextFieldState())
    var fourState: State<TextFieldState> = _fourBoxState

    private val _fiveBoxState = mutableStateOf(TextFieldState())
    var fiveState: State<TextFieldState> = _fiveBoxState

    private val _sixBoxState = mutableStateOf(TextFieldState())
    var sixState: State<TextFieldState> = _sixBoxState

    /**
     * A blank value, such as "   ", replaces the state with one holding only the error. Any other
     * value is stored untrimmed with no error.
     */
    fun onFirstBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _firstBoxState.value = TextFieldState(error = "Please Enter Box No!")
        } else {
            _firstBoxState.value = TextFieldState(text = value)
        }
    }

    /**
     * Same check as onFirstBoxEnter, writing the second box state.
     */
    fun onSecondBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _secondBoxState.value = TextFieldState(error = "Please Enter Box No!")
        } else {
            _secondBoxState.value = TextFieldState(text = value)
        }
    }

    /**
     * Same blank check, writing the third box state with the locker-number message.
     */
    fun onThirdBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _thirdBoxState.value = TextFieldState(error = "Please Enter Locker No!")
        } else {
            _thirdBoxState.value = TextFieldState(text = value)
        }
    }

    fun onFourBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _fourBoxState.value = TextFieldState(error = "Please Enter Locker No!")
        } else {
            _fourBoxState.value = TextFieldState(text = value)
        }
    }

    fun onFiveBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _fiveBoxState.value = TextFieldState(error = "Please Enter Locker No!")
        } else {
            _fiveBoxState.value = TextFieldState(text = value)
        }
    }

    fun onSixBoxEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _sixBoxState.value = TextFieldState(error = "Please Enter Locker No!")
        } else {
            _sixBoxState.value = TextFieldState(text = value)
        }
    }

    /**
     * Backing state for the remark text used by validate.
     */
    private val _enterRemarkState = mutableStateOf(TextFieldState())
    val remarkEntryState: State<TextFieldState> = _enterRemarkState
    /**
     * Set by validate, then read by the screen to decide whether the remark can be
     * submitted.
     */
    var validated = mutableStateOf(false)

    /**
     * Replaces the whole state on each call, so a valid entry also clears an earlier error.
     */
    fun onRemarkEnter(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _enterRemarkState.value = TextFieldState(error = " \u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!")
        } else {
            _enterRemarkState.value = TextFieldState(text = value)
        }
    }

    /**
     * Re-runs onRemarkEnter on the stored text. Since that call rebuilds the state, validated is
     * true exactly when the text is not blank.
     */
    fun validate() {
        onRemarkEnter(_enterRemarkState.value.text)
        validated.value = _enterRemarkState.value.error.isEmpty()
    }

    /**
     * Backing state for the DOL remark. markDead sends its text, and validateDol checks it.
     */
    private val _dolRemarkState = mutableStateOf(TextFieldState())
    val dolRemarkState: State<TextFieldState> = _dolRemarkState
    /**
     * Set only by validateDol. updateStatusWithRemark reads it right after calling validateDol.
     */
    var validatedDol = mutableStateOf(false)

    /**
     * Same blank check and error text as onRemarkEnter, applied to the DOL remark field.
     */
    fun onDolRemarkEntry(value: String) {
        return if (value.trim().trimIndent().isEmpty()) {
            _dolRemarkState.value = TextFieldState(error = " \u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!")
        } else {
            _dolRemarkState.value = TextFieldState(text = value)
        }
    }

    /**
     * Re-runs the DOL remark check on the current text and writes the outcome to validatedDol.
     */
    fun validateDol() {
        onDolRemarkEntry(_dolRemarkState.value.text)
        validatedDol.value = _dolRemarkState.value.error.isEmpty()
    }

    /**
     * Only remark text changes arrive through this dispatcher, and they are forwarded to
     * onRemarkEnter.
     */
    fun onEvent(event: ItemDetailEvent) {
        when (event) {
            is ItemDetailEvent.RemarkEntryChangeEvent -> onRemarkEnter(event.value)
        }
    }

    /**
     * Index 0 takes the parcel out of the locker; any other index reports it as not taken, with
     * the remark.
     */
    fun enterLockerEvent(selectedBtn: Int, id: String) {
        CheckLockerConfirmAction(mutableStateOf(selectedBtn), this, id).invoke()
    }

    /**
     * Sends the current DOL remark text without checking it, so any check has to happen before
     * this call.
     */
    fun markDead(id: String) {
        makeDeadMail(id, PendingParcelRemarkModel(dolRemarkState.value.text))
    }

    /**
     * The remark is validated first. Only non-blank DOL remark text leads to addToDeadMail, and
     * otherwise a toast asks for a remark.
     */
    fun updateStatusWithRemark(id: String, remark: String, context: Context) {
        validateDol()
        if (validatedDol.value) {
            addToDeadMail(id)
        } else {
            Toast.makeText(context, " မှတ်ချက် ဖြည့််သွင်းပါ!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the box and locker numbers held in the box states, with the generated password.
     */
    fun processLabelAccept(
        addMap: Map<String, String>,
        navController: NavController?,
        removeAll: Boolean,
        id: String,
        show: MutableState<Boolean>
    ) {
        LockerSetupClick(fieldState.value, secondState.value, this, id, show).invoke()
    }

    // The password panel needs the taller dialog once the locker number is complete.
    fun setDialogHeight() {
        // Example: second box text "1234" has length 4, so the height is 550.dp. Text "123" gives
        // 400.dp.
        heightDilog.value = if (secondState.value.text.length == 4) 550.dp else 400.dp
    }

    /**
     * Replaces the first box state as given, without the blank check that onFirstBoxEnter applies.
     */
    fun updateState(state: TextFieldState) {
        _firstBoxState.value = state
    }

    /**
     * Replaces the second box state as given. setDialogHeight reads that box's text length.
     */
    fun updateSecondState(state: TextFieldState) {
        _secondBoxState.value = state
    }

}
