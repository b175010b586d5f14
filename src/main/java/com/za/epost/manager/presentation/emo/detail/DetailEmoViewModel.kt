/*
 * Holds the screen state for one emo detail record. On creation it reads ID, TYPE and MSTATUS from
 * the saved navigation arguments and, when ID is present, starts loading the detail through
 * EmoDetailUseCase. The ticket, remark, cancel, paid-delegate and paid actions each collect a flow
 * of Resource values in viewModelScope. Each maps Loading, Success and Error onto its own Compose
 * state holder and success flag, and removeError clears only the error fields. Receiver text
 * fields (name, phone and four NRC parts) are checked by the onReceiver handlers, validate re-runs
 * them all to set validated, and clearEmo resets them after a paid or paid-delegate success.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.response.emoList.EmoDetail
import com.za.epost.manager.domain.use_case.EmoDetailUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.sections.EmoPaidDelegate
import com.za.epost.manager.presentation.label_accept.detail.sections.RemarkState
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class DetailEmoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val emoDetailUseCase: EmoDetailUseCase,
    private val dataStroe: DataStore<Preferences>
) : ViewModel() {

    /**
     * Set by validate to true only when every receiver field has an empty error. clearEmo resets
     * it to false after a paid or paid-delegate success.
     */
    var validated = mutableStateOf(false)

    /**
     * Each Resource emission replaces this whole value, so a Loading state drops any detail loaded
     * before and an Error state carries no detail.
     */
    private val _emoDetailState = mutableStateOf(EmoDetailState())
    val emoDetailState: State<EmoDetailState> = _emoDetailState

    /**
     * Ticket creation and remark have separate RemarkState holders, so the two requests show
     * loading and errors independently.
     */
    private val _createEmoTicketState = mutableStateOf(RemarkState())
    val createEmoTicketState: State<RemarkState> = _createEmoTicketState

    private val _emoRemark = mutableStateOf(RemarkState())
    val emoRemark: State<RemarkState> = _emoRemark

    private val _cancelEmoState = mutableStateOf(SenderState())
    val cancelEmostate: State<SenderState> = _cancelEmoState

    /**
     * Paid-delegate and paid share the EmoPaidDelegate type but use separate holders, so one
     * result never overwrites the other.
     */
    private val _emopaidDelegateState = mutableStateOf(EmoPaidDelegate())
    val emoPaidDelegateState: State<EmoPaidDelegate> = _emopaidDelegateState

    private val _emopaidState = mutableStateOf(EmoPaidDelegate())
    val emoPaidState: State<EmoPaidDelegate> = _emopaidState

    /**
     * These flags are only ever set to true here, on a Success emission. Nothing in this class
     * sets them back to false, so a later call still sees true from an earlier success.
     */
    var isCreateSuccess = mutableStateOf(false)
    var isEmoRemarkSuccess = mutableStateOf(false)
    var isEmoCancelSuccess = mutableStateOf(false)
    var isEmoPaidDelegateSuccess = mutableStateOf(false)
    var emoDetailSuccess = mutableStateOf(false)
    var isEmoPaidSuccess = mutableStateOf(false)


    /**
     * Filled from the TYPE and MSTATUS navigation arguments in init. They stay empty when the
     * argument is missing.
     */
    var type = mutableStateOf("")
    var mStatus = mutableStateOf("")
    /**
     * Set from the ID argument just before getEmoDetail runs. It stays empty, and no detail is
     * requested, when ID is absent.
     */
    var Id = ""

    var selectedValue = mutableStateOf("")

    /**
     * Kotlin runs property initialisers and init blocks in declaration order. The text field
     * properties declared after this block are not yet set while it runs, so code added here must
     * not read them.
     */
    init {
        Timber.tag("viewModel_Detail_Emo_outbound")
            .d("<----- Detail Emo Outbound ViewModel Init Success ----->")
        // getEmoDetail only launches collection and returns at once, so TYPE and MSTATUS are read
        // before any result arrives.
        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it)
            Id = it
            getEmoDetail(it)
        }

        savedStateHandle.get<String>("TYPE")?.let {
            Timber.d(it)
            type.value = it
        }

        savedStateHandle.get<String>("MSTATUS")?.let {
            Timber.d(it)
            mStatus.value = it
        }
    }


    private val _nameState = mutableStateOf(TextFieldState())
    val nameState: State<TextFieldState> = _nameState

    private val _phoneState = mutableStateOf(TextFieldState())
    val phoneState: State<TextFieldState> = _phoneState

    //NRC region number state enter
    private val _receiverNrcRegionNoState = mutableStateOf(TextFieldState())
    val receiverNrcRegionNoState: State<TextFieldState> = _receiverNrcRegionNoState

    //NRC region state enter
    private val _receiverNrcRegionState = mutableStateOf(TextFieldState())
    val receiverNrcRegionState: State<TextFieldState> = _receiverNrcRegionState

    //NRC Status state enter
    private val _receiverNrcStatusState = mutableStateOf(TextFieldState("\u1014\u102d\u102f\u1004\u103a"))
    val receiverNrcStatusState: State<TextFieldState> = _receiverNrcStatusState

    //NRC Number state enter
    private val _receiverNrcNumberState = mutableStateOf(TextFieldState())
    val receiverNrcNumberState: State<TextFieldState> = _receiverNrcNumberState


    /**
     * On Success, emoDetailSuccess turns true even when the data is null, but
     * showBtnSendBackVisible is only called with non-null data.
     */
    private fun getEmoDetail(id: String) {
        emoDetailUseCase.invoke(id).onEach { result ->
            if (result is Resource.Success) {
                val data = result.data
                emoDetailSuccess.value = true
                _emoDetailState.value = EmoDetailState(emoDetail = data)
                data?.let { showBtnSendBackVisible(emoDetail = it) }
            } else if (result is Resource.Error) {
                _emoDetailState.value = EmoDetailState(appError = result.appError)
            } else if (result is Resource.Loading) {
                _emoDetailState.value = EmoDetailState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    private fun showBtnSendBackVisible(emoDetail: EmoDetail) {
    }


    /**
     * The types express and ops get fixed labels, and any other type is shown as it is. With no
     * loaded detail or a null type, the result is a dash.
     */
    fun getServiceType(): String {
        val emoDetail = emoDetailState.value.emoDetail
        when (emoDetail?.type) {
            "express" -> return "\u1021\u1019\u103c\u1014\u103a\u1001\u103b\u1031\u102c"
            "ops" -> return "OPS"
        }
        return emoDetail?.type ?: "-"
    }

    /**
     * A value that is blank after trimming stores only a fixed error, so the typed text is not
     * kept. Any other value is stored as text with no error. The phone and both NRC region
     * handlers follow the same pattern.
     */
    fun onReceiverNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) _nameState.value =
            TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b") else _nameState.value =
            TextFieldState(text = value)
    }

    fun onReceiverPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) _phoneState.value =
            TextFieldState(error = "\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b") else _phoneState.value =
            TextFieldState(text = value)
    }

    fun onReceiverNrcRegionNoEnter(value: String) {
        if (value.trim().trimIndent()
                .isEmpty()
        ) _receiverNrcRegionNoState.value =
            TextFieldState(error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b") else _receiverNrcRegionNoState.value =
            TextFieldState(text = value)
    }

    /**
     * Uses the same error message as the region number handler above.
     */
    fun onReceiverNrcRegionEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) _receiverNrcRegionState.value =
            TextFieldState(error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b") else _receiverNrcRegionState.value =
            TextFieldState(text = value)
    }

    fun onReceiverNrcStatusEnter(value: String) {
        _receiverNrcStatusState.value = TextFieldState(text = value)
    }

    /**
     * Blankness is checked first, then exact length. For example, five characters get the length
     * error and six are stored. The length is counted on the untrimmed value, so a leading space
     * counts as one of the six.
     */
    fun onReceiverNrcNumberEnter(value: String) {
        if (value.trim().trimIndent()
                .isEmpty()
        ) _receiverNrcNumberState.value =
            TextFieldState(error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b") else if (value.length != 6) {
            _receiverNrcNumberState.value =
                TextFieldState(error = "\u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1046 \u101c\u102f\u1036\u1038\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1005\u103d\u102c \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        } else _receiverNrcNumberState.value = TextFieldState(text = value)
    }

    /**
     * Every branch returns emo_code, or a dash when there is no detail or no code.
     */
    fun getTitleText(): String {
        val emoDetail = emoDetailState.value.emoDetail
        when (emoDetail?.status) {
            "pending" -> return emoDetail.emo_code ?: "-"
            "complete" -> return emoDetail.emo_code ?: "-"
        }
        return emoDetail?.emo_code ?: "-"
    }

    /**
     * send_amount is converted to Int, formatted through TextUtils.toMMNumber and given a fixed
     * suffix. A missing detail or amount gives a plain 0 with no suffix.
     */
    fun getCashAmount(): String {
        val emoDetail = emoDetailState.value.emoDetail
        return if (emoDetail?.send_amount != null) TextUtils.toMMNumber(emoDetail.send_amount.toInt()) + " \u1000\u103b\u1015\u103a" else "0"
    }

    /**
     * Expects slashes in the date part and a time part. An input of the form yyyy/MM/dd hh:mm:ss
     * returns only its yyyy/MM/dd part, and text that does not match throws ParseException to the
     * caller.
     */
    @Throws(ParseException::class)
    fun getParcelDate(date: String): String {
        val inputFormat = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.US)
        val getFormattedDate = inputFormat.parse(date)
        val toFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        return toFormat.format(getFormattedDate)
    }

    /**
     * Unlike getParcelDate, this expects dashes in the date part. The output is on the 24-hour
     * clock.
     */
    @Throws(ParseException::class)
    fun getParcelTime(date: String): String {
        // New formatter instances are built on every call, so no parser state is shared between
        // calls.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val formattedTime = inputFormat.parse(date)
        val toFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        return toFormat.format(formattedTime)
    }

    /**
     * Uses the same Loading/Success/Error mapping as the detail load. Each call launches a new
     * collection without cancelling earlier ones, and each emission replaces the whole
     * RemarkState.
     */
    fun createEmoTicket(emo_id: String, createTicketModel: CreateTicketModel) {
        emoDetailUseCase.createEmoTicket(emo_id, createTicketModel).onEach { result ->
            if (result is Resource.Success) {
                val data = result.data
                _createEmoTicketState.value = RemarkState(remarkDetail = data)
                isCreateSuccess.value = true
            } else if (result is Resource.Loading) {
                _createEmoTicketState.value = RemarkState(isLoading = true)
            } else if (result is Resource.Error) {
                _createEmoTicketState.value = RemarkState(appError = result.appError)
            }
        }.launchIn(viewModelScope)
    }

    fun emoRemark(
        id: String,
        mobile: String,
        pendingParcelRemarkModel: PendingParcelRemarkModel
    ) {
        // id and mobile go to the use case unchanged. Results land in _emoRemark, kept apart from
        // ticket creation, and isEmoRemarkSuccess turns true on Success.
        emoDetailUseCase.emoRemark(id, mobile, pendingParcelRemarkModel).onEach { result ->
            if (result is Resource.Success) {
                val data = result.data
                _emoRemark.value = RemarkState(remarkDetail = data)
                isEmoRemarkSuccess.value = true
            } else if (result is Resource.Loading) {
                _emoRemark.value = RemarkState(isLoading = true)
            } else if (result is Resource.Error) {
                _emoRemark.value = RemarkState(appError = result.appError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * status and remark are forwarded as given. On Success the result is stored under returnDetail
     * in a fresh SenderState.
     */
    fun emoCancel(id: String, status: String, remark: String) {
        emoDetailUseCase.emoCancel(id, status, remark).onEach { result ->
            if (result is Resource.Success) {
                val data = result.data
                isEmoCancelSuccess.value = true
                _cancelEmoState.value = SenderState(returnDetail = data)
            } else if (result is Resource.Loading) {
                _cancelEmoState.value = SenderState(isLoading = true)
            } else if (result is Resource.Error) {
                _cancelEmoState.value = SenderState(appError = result.appError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On Success, clearEmo runs before the flag and result are published, so the receiver form is
     * already reset when isEmoPaidDelegateSuccess turns true.
     */
    fun emopaiddelegate(emo_id: String, receiver: String) {
        emoDetailUseCase.emopaiddelegate(emo_id, receiver).onEach { result ->
            if (result is Resource.Success) {
                clearEmo()
                val data = result.data
                isEmoPaidDelegateSuccess.value = true
                _emopaidDelegateState.value = EmoPaidDelegate(emoPaidDelegate = data)
            } else if (result is Resource.Loading) {
                _emopaidDelegateState.value = EmoPaidDelegate(isLoading = true)
            } else if (result is Resource.Error) {
                _emopaidDelegateState.value = EmoPaidDelegate(appError = result.appError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same steps as emopaiddelegate but writes to _emopaidState and isEmoPaidSuccess.
     * It also clears the receiver form on Success.
     */
    fun emoPaid(emo_id: String) {
        emoDetailUseCase.emoPaid(emo_id).onEach { result ->
            if (result is Resource.Success) {
                clearEmo()
                val data = result.data
                isEmoPaidSuccess.value = true
                _emopaidState.value = EmoPaidDelegate(emoPaidDelegate = data)
            } else if (result is Resource.Loading) {
                _emopaidState.value = EmoPaidDelegate(isLoading = true)
            } else if (result is Resource.Error) {
                _emopaidState.value = EmoPaidDelegate(appError = result.appError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Re-runs every handler on the text each field currently holds, so fields that were never
     * edited also get their errors set before the check. For example, if the NRC number holds five
     * characters, its handler sets the length error and validated becomes false. The status
     * handler only re-stores its text.
     */
    fun validate() {
        onReceiverNameEnter(nameState.value.text)
        onReceiverPhoneEnter(phoneState.value.text)
        onReceiverNrcNumberEnter(receiverNrcNumberState.value.text)
        onReceiverNrcRegionEnter(receiverNrcRegionState.value.text)
        onReceiverNrcRegionNoEnter(receiverNrcRegionNoState.value.text)
        onReceiverNrcStatusEnter(receiverNrcStatusState.value.text)

        validated.value = nameState.value.error.isEmpty()
                && phoneState.value.error.isEmpty()
                && receiverNrcNumberState.value.error.isEmpty()
                && receiverNrcStatusState.value.error.isEmpty()
                && receiverNrcRegionNoState.value.error.isEmpty()
                && receiverNrcRegionState.value.error.isEmpty()
    }

    // Only the errors are cleared; loaded data and results stay.
    fun removeError() {
        _emoDetailState.value = _emoDetailState.value.copy(appError = null)
        _createEmoTicketState.value = _createEmoTicketState.value.copy(appError = null)
        _emoRemark.value = _emoRemark.value.copy(appError = null)
        _cancelEmoState.value = _cancelEmoState.value.copy(appError = null)
        _emopaidDelegateState.value = _emopaidDelegateState.value.copy(appError = null)
        _emopaidState.value = _emopaidState.value.copy(appError = null)
    }

    /**
     * Each field gets a fresh TextFieldState with clear set to true. The preset status text is not
     * passed again, so that field takes the TextFieldState default. validated is reset so the form
     * must be validated again.
     */
    private fun clearEmo() {
        _nameState.value = TextFieldState(clear = true)
        _phoneState.value = TextFieldState(clear = true)
        _receiverNrcNumberState.value = TextFieldState(clear = true)
        _receiverNrcRegionNoState.value = TextFieldState(clear = true)
        _receiverNrcStatusState.value = TextFieldState(clear = true)
        _receiverNrcRegionState.value = TextFieldState(clear = true)

        validated.value = false
    }
}
