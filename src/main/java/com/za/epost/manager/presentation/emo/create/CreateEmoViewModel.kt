/*
 * Holds the state behind a form that creates an EMO, from sender and receiver details to fee
 * lookup and submission. Each input has a private mutable Compose state and a read-only public
 * view, and each on...Enter handler replaces that state with either the entered text or a fixed
 * error message. validate reruns every handler on the current text and sets validated only when no
 * field has an error. calculateEmoFee and createEmo map Resource flows from their use cases into
 * CalculateEmoState and CreateEmoState on viewModelScope. createEmo needs loginData, branchList
 * and townshipList to be set first, and after a successful submit it resets the form through
 * clearEmo.
 */
package com.za.epost.manager.presentation.emo.create

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.branchList.BranchList
import com.za.epost.manager.domain.models.response.branchList.BranchListItem
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.models.response.townshipList.TownshipList
import com.za.epost.manager.domain.models.response.townshipList.TownshipListItem
import com.za.epost.manager.domain.use_case.CalculateEmoFeeUseCase
import com.za.epost.manager.domain.use_case.CreateEmoUseCase
import com.za.epost.manager.presentation.emo.create.arguments.CreateEmoModel
import com.za.epost.manager.presentation.emo.create.arguments.EMORegion
import com.za.epost.manager.presentation.emo.create.arguments.EMOTown
import com.za.epost.manager.presentation.emo.create.arguments.EMOTownship
import com.za.epost.manager.presentation.emo.create.arguments.EMObranch
import com.za.epost.manager.presentation.emo.create.arguments.SourceDestModel
import com.za.epost.manager.presentation.global.state.TextFieldState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the two use cases and the preferences DataStore, which is read once in init to
 * restore loginData. The UI writes fields through the on...Enter handlers and reads them back
 * through the public State properties. The validate, calculateEmoFee and createEmo calls then act
 * on whatever those states hold.
 */
@HiltViewModel
class CreateEmoViewModel @Inject constructor(
    private val calculateEmoFeeUseCase: CalculateEmoFeeUseCase,
    private val createEmoUseCase: CreateEmoUseCase,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Nothing in this class assigns this list or townshipList, so they must be set from outside
     * before createEmo runs, because findBranch and findTownship dereference them with !!.
     */
    var branchList: BranchList? = null
    var townshipList: TownshipList? = null
    /**
     * Filled asynchronously by the init coroutine, so it stays null until the DataStore read and
     * Gson parse finish. While it is null, createEmo does nothing.
     */
    var loginData: ResponseLogin? = null
    /**
     * Set only by validate and reset to false by clearEmo. It is true only when every field state
     * checked in validate has an empty error.
     */
    var validated: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Selects the service type sent to both use cases: "foc" when true, "express" otherwise.
     */
    var isOPS: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Amount plus fee from the last successful fee calculation, for example 10000 plus a fee of
     * 500 gives 10500. clearEmo sets it back to 0.
     */
    var totalAmount: MutableState<Int> = mutableStateOf(0)
    val branchInitialized: MutableState<Boolean> = mutableStateOf(false)
    val townInitialized: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Restore the stored login response
        viewModelScope.launch {
            // The key "PREF_LOGIN_DATA" must match the key used when the login response was
            // stored. Otherwise the parse below has nothing useful to read.
            val loginModel = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
            loginData = Gson().fromJson(
                loginModel.toString(),
                ResponseLogin::class.java
            )
        }
    }

    private val _senderNameState = mutableStateOf(TextFieldState())
    val senderNameState: State<TextFieldState> = _senderNameState

    private val _senderPhoneState = mutableStateOf(TextFieldState())
    val senderPhoneState: State<TextFieldState> = _senderPhoneState

    private val _senderHomeNoState = mutableStateOf(TextFieldState())
    val senderHomeNoState: State<TextFieldState> = _senderHomeNoState

    private val _senderStreetState = mutableStateOf(TextFieldState())
    val senderStreetState: State<TextFieldState> = _senderStreetState

    private val _senderQuarterState = mutableStateOf(TextFieldState())
    val senderQuarterState: State<TextFieldState> = _senderQuarterState

    private val _senderNrcRegionNoState = mutableStateOf(TextFieldState())
    val senderNrcRegionNoState: State<TextFieldState> = _senderNrcRegionNoState

    private val _senderNrcRegionState = mutableStateOf(TextFieldState())
    val senderNrcRegionState: State<TextFieldState> = _senderNrcRegionState

    /**
     * Both the sender and receiver status fields start with this same fixed text instead of being
     * empty. clearEmo restores that text, and the status handlers never attach an error.
     */
    private val _senderNrcStatusState = mutableStateOf(TextFieldState(text = "\u1014\u102d\u102f\u1004\u103a"))
    val senderNrcStatusState: State<TextFieldState> = _senderNrcStatusState

    private val _senderNrcNumberState = mutableStateOf(TextFieldState())
    val senderNrcNumberState: State<TextFieldState> = _senderNrcNumberState

    private val _senderTownshipState = mutableStateOf(TextFieldState())
    val senderTownshipState: State<TextFieldState> = _senderTownshipState

    private val _receiverNameState = mutableStateOf(TextFieldState())
    val receiverNameState: State<TextFieldState> = _receiverNameState

    private val _receiverPhoneState = mutableStateOf(TextFieldState())
    val receiverPhoneState: State<TextFieldState> = _receiverPhoneState

    private val _receiverNrcRegionNoState = mutableStateOf(TextFieldState())
    val receiverNrcRegionNoState: State<TextFieldState> = _receiverNrcRegionNoState

    private val _receiverNrcRegionState = mutableStateOf(TextFieldState())
    val receiverNrcRegionState: State<TextFieldState> = _receiverNrcRegionState

    private val _receiverNrcStatusState = mutableStateOf(TextFieldState(text = "\u1014\u102d\u102f\u1004\u103a"))
    val receiverNrcStatusState: State<TextFieldState> = _receiverNrcStatusState

    private val _receiverNrcNumberState = mutableStateOf(TextFieldState())
    val receiverNrcNumberState: State<TextFieldState> = _receiverNrcNumberState

    private val _receiverBranchState = mutableStateOf(TextFieldState())
    val receiverBranchState: State<TextFieldState> = _receiverBranchState

    private val _receiverHomeNoState = mutableStateOf(TextFieldState())
    val receiverHomeNoState: State<TextFieldState> = _receiverHomeNoState

    private val _receiverStreetState = mutableStateOf(TextFieldState())
    val receiverStreetState: State<TextFieldState> = _receiverStreetState

    private val _receiverQuarterState = mutableStateOf(TextFieldState())
    val receiverQuarterState: State<TextFieldState> = _receiverQuarterState

    private val _amountState = mutableStateOf(TextFieldState())
    val amountState: State<TextFieldState> = _amountState

    /**
     * Each Resource emission from the fee use case replaces this whole object, so only the latest
     * of loading, fee or error is held at a time.
     */
    private val _calculateEmoState = mutableStateOf(CalculateEmoState())
    val calculateEmoState: State<CalculateEmoState> = _calculateEmoState

    private val _createEmoState = mutableStateOf(CreateEmoState())
    val createEmoState: State<CreateEmoState> = _createEmoState


    /**
     * Input that is empty or only whitespace gets the required-field error. Any other input is
     * stored as typed, including surrounding spaces, because the trim is used only for the check.
     * The remaining plain handlers follow this same pattern with their own message.
     */
    fun onSenderNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderNameState.value =
                TextFieldState(
                    error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderNameState.value = TextFieldState(text = value)
    }

    /**
     * The checks run in order: blank input gets the first error, then TextUtils.isDigitsOnly
     * rejects any non-digit character. "0912345678" is kept, while "09-123" or "+959" gets the
     * second error.
     */
    fun onSenderPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderPhoneState.value =
                TextFieldState(
                    error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else if (!TextUtils.isDigitsOnly(value))
            _senderPhoneState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u100a\u103a\u1037\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderPhoneState.value = TextFieldState(text = value)
    }

    fun onSenderHomeNoEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderHomeNoState.value =
                TextFieldState(
                    error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u1021\u102d\u1019\u103a\u1021\u1019\u103e\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderHomeNoState.value = TextFieldState(text = value)
    }

    fun onSenderStreetEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderStreetState.value =
                TextFieldState(
                    error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u101c\u1019\u103a\u1038 \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderStreetState.value = TextFieldState(text = value)
    }

    fun onSenderQuarterEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderQuarterState.value =
                TextFieldState(
                    error = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u1030\u101b\u1000\u103a\u1000\u103d\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderQuarterState.value = TextFieldState(text = value)
    }

    fun onSenderNrcRegionNoEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderNrcRegionNoState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderNrcRegionNoState.value = TextFieldState(text = value)
    }

    fun onSenderNrcRegionEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderNrcRegionState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _senderNrcRegionState.value = TextFieldState(text = value)
    }

    /**
     * No check is made here, so this field never carries an error and never blocks validated.
     */
    fun onSenderNrcStatusEnter(value: String) {
        _senderNrcStatusState.value = TextFieldState(text = value)
    }

    /**
     * After the blank check, only the character count is tested. "123456" is stored, while "12345"
     * or "1234567" gets the six-character error.
     */
    fun onSenderNrcNumberEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderNrcNumberState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else if (value.length != 6) _senderNrcNumberState.value =
            TextFieldState(error = "\u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1046 \u101c\u102f\u1036\u1038\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1005\u103d\u102c \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        else _senderNrcNumberState.value = TextFieldState(text = value)
    }

    /**
     * This text must later equal a township's name_mm exactly, because findTownship matches on it
     * when createEmo runs.
     */
    fun onSenderTownshipEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _senderTownshipState.value =
                TextFieldState(
                    error = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u104b"
                )
        else _senderTownshipState.value = TextFieldState(text = value)
    }

    fun onReceiverNameEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverNameState.value =
                TextFieldState(
                    error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverNameState.value = TextFieldState(text = value)
    }

    /**
     * Uses the same blank check and then digits-only check as the sender phone, with its own
     * messages.
     */
    fun onReceiverPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverPhoneState.value =
                TextFieldState(
                    error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else if (!TextUtils.isDigitsOnly(value))
            _receiverPhoneState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u100a\u103a\u1037\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverPhoneState.value = TextFieldState(text = value)
    }

    fun onReceiverNrcRegionNoEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverNrcRegionNoState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverNrcRegionNoState.value = TextFieldState(text = value)
    }

    fun onReceiverNrcRegionEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverNrcRegionState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverNrcRegionState.value = TextFieldState(text = value)
    }

    fun onReceiverNrcStatusEnter(value: String) {
        _receiverNrcStatusState.value = TextFieldState(text = value)
    }

    /**
     * Uses the same blank check and then exact-length-six check as the sender NRC number.
     */
    fun onReceiverNrcNumberEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverNrcNumberState.value =
                TextFieldState(
                    error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else if (value.length != 6) _receiverNrcNumberState.value =
            TextFieldState(error = "\u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1010\u1004\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1046 \u101c\u102f\u1036\u1038\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1005\u103d\u102c \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        else _receiverNrcNumberState.value = TextFieldState(text = value)
    }

    /**
     * This text must later equal a branch's name_mm exactly, because findBranch looks up the
     * receiver branch with it.
     */
    fun onReceiverBranchEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverBranchState.value =
                TextFieldState(
                    error = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u104b"
                )
        else _receiverBranchState.value = TextFieldState(text = value)
    }

    fun onReceiverHomeNoEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverHomeNoState.value =
                TextFieldState(
                    error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u102d\u1019\u103a\u1021\u1019\u103e\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverHomeNoState.value = TextFieldState(text = value)
    }

    fun onReceiverStreetEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverStreetState.value =
                TextFieldState(
                    error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u101c\u1019\u103a\u1038 \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverStreetState.value = TextFieldState(text = value)
    }

    fun onReceiverQuarterEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _receiverQuarterState.value =
                TextFieldState(
                    error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u101b\u1000\u103a\u1000\u103d\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _receiverQuarterState.value = TextFieldState(text = value)
    }

    /**
     * Only blank input is rejected here. Whether the text is a valid Int is decided later by
     * toIntOrNull in calculateEmoFee and createEmo.
     */
    fun onAmountEnter(value: String) {
        if (value.trim().trimIndent().isEmpty())
            _amountState.value =
                TextFieldState(
                    error = "\u1004\u103d\u1031\u1015\u1019\u102c\u100f \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
                )
        else _amountState.value = TextFieldState(text = value)
    }

    /**
     * Each handler is fed its own field's current text so that untouched fields also get their
     * error. A field the user never edited then shows a message instead of passing silently. The
     * handler calls must come before the validated check below, because that check reads the
     * errors they set.
     */
    fun validate() {
        onSenderNameEnter(_senderNameState.value.text)
        onSenderPhoneEnter(_senderPhoneState.value.text)
        onSenderNrcRegionNoEnter(_senderNrcRegionNoState.value.text)
        onSenderNrcRegionEnter(_senderNrcRegionState.value.text)
        onSenderNrcStatusEnter(_senderNrcStatusState.value.text)
        onSenderNrcNumberEnter(_senderNrcNumberState.value.text)
        onSenderTownshipEnter(_senderTownshipState.value.text)
        onSenderHomeNoEnter(_senderHomeNoState.value.text)
        onSenderStreetEnter(_senderStreetState.value.text)
        onSenderQuarterEnter(_senderQuarterState.value.text)

        onReceiverNameEnter(_receiverNameState.value.text)
        onReceiverPhoneEnter(_receiverPhoneState.value.text)
        onReceiverNrcRegionNoEnter(_receiverNrcRegionNoState.value.text)
        onReceiverNrcRegionEnter(_receiverNrcRegionState.value.text)
        onReceiverNrcStatusEnter(_receiverNrcStatusState.value.text)
        onReceiverNrcNumberEnter(_receiverNrcNumberState.value.text)
        onReceiverBranchEnter(_receiverBranchState.value.text)
        onReceiverHomeNoEnter(_receiverHomeNoState.value.text)
        onReceiverStreetEnter(_receiverStreetState.value.text)
        onReceiverQuarterEnter(_receiverQuarterState.value.text)

        onAmountEnter(_amountState.value.text)

        // Combines all 21 field errors with &&, so a single non-empty error makes validated false.
        // The two NRC status fields are listed but can never fail.
        validated.value =
            senderNameState.value.error.isEmpty()
                    && senderPhoneState.value.error.isEmpty()
                    && senderNrcRegionNoState.value.error.isEmpty()
                    && senderNrcRegionState.value.error.isEmpty()
                    && senderNrcStatusState.value.error.isEmpty()
                    && senderNrcNumberState.value.error.isEmpty()
                    && senderTownshipState.value.error.isEmpty()
                    && senderHomeNoState.value.error.isEmpty()
                    && senderStreetState.value.error.isEmpty()
                    && senderQuarterState.value.error.isEmpty()
                    && receiverNameState.value.error.isEmpty()
                    && receiverPhoneState.value.error.isEmpty()
                    && receiverNrcRegionNoState.value.error.isEmpty()
                    && receiverNrcRegionState.value.error.isEmpty()
                    && receiverNrcStatusState.value.error.isEmpty()
                    && receiverNrcNumberState.value.error.isEmpty()
                    && receiverBranchState.value.error.isEmpty()
                    && receiverHomeNoState.value.error.isEmpty()
                    && receiverStreetState.value.error.isEmpty()
                    && receiverQuarterState.value.error.isEmpty()
                    && amountState.value.error.isEmpty()
    }

    fun calculateEmoFee() {
        // The same mapping appears in createEmo, so the fee is quoted for the same service type
        // that is submitted.
        val serviceType = if (isOPS.value) "foc" else "express"
        // Text that does not parse as an Int (non-numeric, decimal or out of range) requests no
        // fee, since onAmountEnter only checks for blank input.
        val amount = amountState.value.text.toIntOrNull() ?: return
        // Each call starts a new collection on viewModelScope, so several quick calls can each
        // publish their own Loading, Success or Error into the shared state.
        calculateEmoFeeUseCase.invoke(
            amount,
            serviceType
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _calculateEmoState.value =
                        CalculateEmoState(fee = result.data)
                    // A null fee in a Success result counts as 0. The total is then just the
                    // amount, and the fee field in the state is null.
                    totalAmount.value = amount + (result.data ?: 0)
                }
                is Resource.Error -> _calculateEmoState.value =
                    CalculateEmoState(appError = result.appError)
                is Resource.Loading ->
                    _calculateEmoState.value =
                        CalculateEmoState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Nothing is sent when loginData is null, which includes a call made before the init read has
     * finished.
     */
    fun createEmo() {
        if (loginData != null) {
            // Looks up the township by the entered name before any other check. A name with no
            // match throws here, even if the amount later proves unparseable.
            val senderTownship = findTownship(senderTownshipState.value.text)
            // Each nested field missing from the township item is filled with 0 or "-". A missing
            // town or region falls back to a placeholder object when the township is built below.
            val senderEmoTown = senderTownship.town?.let {
                EMOTown(
                    id = it.id ?: 0,
                    name_en = it.name_en ?: "-",
                    name_mm = it.name_en ?: "-",
                    region_id = it.region_id ?: 0
                )
            }
            val senderEmoRegion = senderTownship.region?.let {
                EMORegion(
                    id = it.id ?: 0,
                    name_en = it.name_en ?: "-",
                    name_mm = it.name_en ?: "-"
                )
            }
            val senderEmoTownship =
                EMOTownship(
                    id = senderTownship.id ?: 0,
                    slug = senderTownship.slug ?: "-",
                    name_en = senderTownship.name_en ?: "-",
                    name_mm = senderTownship.name_mm ?: "-",
                    mp_post_code = senderTownship.mp_post_code ?: "-",
                    town = senderEmoTown ?: EMOTown(0, "-", "-", 0),
                    pcode = senderTownship.pcode ?: "0",
                    region = senderEmoRegion ?: EMORegion(0, "-", "-")
                )
            // Builds the NRC text as regionNo/region(status)number from the four sender fields,
            // for example "12/AB(S)123456".
            val senderNrc =
                "${senderNrcRegionNoState.value.text}/${senderNrcRegionState.value.text}(${senderNrcStatusState.value.text})${senderNrcNumberState.value.text}"
            // The sender branch comes from the logged-in user's current branch, not from any form
            // field. Each missing part becomes 0 or "-".
            val senderBranch = EMObranch(
                id = loginData?.user?.current_branch?.id ?: 0,
                postcode = loginData?.user?.current_branch?.postcode ?: "-",
                name_mm = loginData?.user?.current_branch?.name_mm ?: "-",
                name_en = loginData?.user?.current_branch?.name_en ?: "-"
            )
            // A missing company in the login data sends company_id 0.
            val companyId = loginData?.user?.company?.id ?: 0
            // A single phone number is wrapped in a one-element list. The sender's location_info
            // is sent as an empty string.
            val senderModel = SourceDestModel(
                name = senderNameState.value.text,
                no = senderHomeNoState.value.text,
                street = senderStreetState.value.text,
                quarter = senderQuarterState.value.text,
                phone = arrayListOf(senderPhoneState.value.text),
                nrc = senderNrc,
                branch = senderBranch,
                township = senderEmoTownship,
                location_info = ""
            )

            // Source and destination go to the use case as JSON strings, not as objects, so
            // SourceDestModel's Gson field names decide the payload shape.
            val sender = Gson().toJson(senderModel)

            // Throws if branchList is null or no branch has a name_mm equal to the entered text.
            val receiverBranch = findBranch(receiverBranchState.value.text)
            val emoBranch = EMObranch(
                id = receiverBranch.id ?: 0,
                postcode = receiverBranch.postcode ?: "-",
                name_mm = receiverBranch.name_mm ?: "-",
                name_en = receiverBranch.name_en ?: "-"
            )
            val receiverNrc =
                "${receiverNrcRegionNoState.value.text}/${receiverNrcRegionState.value.text}(${receiverNrcStatusState.value.text})${receiverNrcNumberState.value.text}"
            // location_info takes the found branch's location_info_mm, or "-" when that is
            // missing.
            val receiverModel = SourceDestModel(
                name = receiverNameState.value.text,
                no = receiverHomeNoState.value.text,
                street = receiverStreetState.value.text,
                quarter = receiverQuarterState.value.text,
                phone = arrayListOf(receiverPhoneState.value.text),
                nrc = receiverNrc,
                branch = emoBranch,
                township = senderEmoTownship,
                location_info = receiverBranch.location_info_mm ?: "-"
            )
            val receiver = Gson().toJson(receiverModel)

            // This value is the id of the branch found from the receiver branch field. It is sent
            // below as destination_branch, while source_branch takes the login branch id.
            val sourceBranchId = emoBranch.id
            val serviceType = if (isOPS.value) "foc" else "express"
            // A non-numeric or out-of-range amount ends the call here, after all lookups and JSON
            // building, and nothing is submitted.
            val amount = amountState.value.text.toIntOrNull() ?: return
            val emoModel = CreateEmoModel(
                company_id = companyId,
                source = sender,
                destination = receiver,
                source_branch = senderBranch.id,
                destination_branch = sourceBranchId,
                type = serviceType,
                amount = amount
            )
            // Logs the complete request, including names, phones and NRC texts, under the tag
            // "create_emo".
            Timber.tag("create_emo").d(Gson().toJson(emoModel))

            // Loading, Error and Success each replace CreateEmoState completely, so only the
            // latest outcome is held.
            createEmoUseCase(emoModel).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The form is reset before success is published, so whatever reacts to
                        // success sees empty fields.
                        clearEmo()
                        _createEmoState.value = CreateEmoState(success = true)
                    }
                    is Resource.Error -> _createEmoState.value =
                        CreateEmoState(appError = result.appError)
                    is Resource.Loading -> _createEmoState.value =
                        CreateEmoState(isLoading = true)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Both states are rebuilt with only appError given, so any fee, loading or success value they
     * held goes back to its default along with the error.
     */
    fun removeError() {
        _calculateEmoState.value = CalculateEmoState(appError = null)
        _createEmoState.value = CreateEmoState(appError = null)
    }

    /**
     * Returns the first branch whose name_mm equals name. It throws when branchList is null or
     * when nothing matches.
     */
    private fun findBranch(name: String): BranchListItem {
        return branchList!!.first { it.name_mm == name }
    }

    /**
     * Returns the first township whose name_mm equals name. It throws when townshipList is null or
     * when nothing matches.
     */
    private fun findTownship(name: String): TownshipListItem {
        return townshipList!!.first { it.name_mm == name }
    }

    private fun clearEmo() {
        // clear marks a reset rather than a user edit. The text and error stay at their
        // defaults, so the form shows no errors after a successful submit.
        _senderNameState.value = TextFieldState(clear = true)

        _senderPhoneState.value = TextFieldState(clear = true)

        _senderHomeNoState.value = TextFieldState(clear = true)

        _senderStreetState.value = TextFieldState(clear = true)

        _senderQuarterState.value = TextFieldState(clear = true)

        _senderNrcRegionNoState.value = TextFieldState(clear = true)

        _senderNrcRegionState.value = TextFieldState(clear = true)

        // The two status fields are set back to their fixed starting text, matching how they are
        // created, rather than cleared.
        _senderNrcStatusState.value = TextFieldState(text = "\u1014\u102d\u102f\u1004\u103a")

        _senderNrcNumberState.value = TextFieldState(clear = true)

        _senderTownshipState.value = TextFieldState(clear = true)

        _receiverNameState.value = TextFieldState(clear = true)

        _receiverPhoneState.value = TextFieldState(clear = true)

        _receiverNrcRegionNoState.value = TextFieldState(clear = true)

        _receiverNrcRegionState.value = TextFieldState(clear = true)

        _receiverNrcStatusState.value = TextFieldState(text = "\u1014\u102d\u102f\u1004\u103a")

        _receiverNrcNumberState.value = TextFieldState(clear = true)

        _receiverBranchState.value = TextFieldState(clear = true)

        _receiverHomeNoState.value = TextFieldState(clear = true)

        _receiverStreetState.value = TextFieldState(clear = true)

        _receiverQuarterState.value = TextFieldState(clear = true)

        _amountState.value = TextFieldState(clear = true)

        // Clearing the fields alone would leave validated and totalAmount from the submitted
        // order, so both are reset here as well.
        validated.value = false
        totalAmount.value = 0
    }
}
