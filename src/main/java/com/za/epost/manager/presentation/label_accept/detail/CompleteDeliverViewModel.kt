/*
 * Holds the state of a delivery-completion screen: it loads one label's detail, checks the
 * receiver's name and phone, and submits the completion. Navigation arguments are read once in
 * init, and a present ID starts the detail load at once. Each use-case call returns a flow whose
 * Loading, Success and Error results replace a whole Compose state object, which the screen
 * observes. completeSendingLabel does not consult validated itself, so the screen reads validated
 * after calling validate. A successful submit clears both fields and raises the delivered flag.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.use_case.CompleteDeliverUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

@HiltViewModel
class CompleteDeliverViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dataStore: DataStore<Preferences>,
    private val completeDeliverUseCase: CompleteDeliverUseCase
) : ViewModel() {


    var name by mutableStateOf("")
    var phone by mutableStateOf("")
    /**
     * These are plain fields, not Compose state, so writing them later does not recompose the
     * screen; init fills them from navigation arguments.
     */
    var dest_name = ""
    var dest_phone = ""
    /**
     * This stays 0 when no ID argument is given, and retry then reloads with 0.
     */
    var id = 0
    var status = ""

    var selectedValue by mutableStateOf("")


    private val _sendState = mutableStateOf(SenderState())
    val sendState: State<SenderState> = _sendState
    /**
     * This is set true only by a successful submit with non-null data, and nothing here resets it.
     */
    private val isDeliveredSuccess = mutableStateOf(false)
    /**
     * Only validate writes this; it is true when both receiver fields have an empty error.
     */
    var validated = mutableStateOf(false)


    private var _receiverNameState = mutableStateOf(TextFieldState())
    var receiverNameState: State<TextFieldState> = _receiverNameState
    private val _receiverPhoneState = mutableStateOf(TextFieldState())
    val receiverPhoneState: State<TextFieldState> = _receiverPhoneState

    private val _completeLabelDetailState = mutableStateOf(LabelDetailState())
    val completeLabelDetailState: State<LabelDetailState> = _completeLabelDetailState





    init {
        savedStateHandle.get<String>("DESTINATION_NAME")?.let {
            Timber.d(it)
            dest_name = it
        }
        savedStateHandle.get<String>("DESTINATION_PHONE")?.let { dest_phone = it }
        // The ID argument must be a decimal integer string, since toInt throws otherwise; it is
        // stored and used to load the detail.
        savedStateHandle.get<String>("ID")?.let {
            Timber.d(it)
            id = it.toInt()
            getLabelDetail(it.toInt())
        }
        savedStateHandle.get<String>("PARAM_STATUS")?.let {
            status = it
            Log.d("data", it)
        }
    }

    fun isDeliveredSuccess(): MutableState<Boolean> {
        return isDeliveredSuccess
    }

    fun onReceiverNameEnter(value: String) {
        // Whitespace-only input counts as empty, and the new state carries only the error, so the
        // typed text is not kept.
        if (value.trim().trimIndent().isEmpty()) {
            _receiverNameState.value = TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            return
        }
        _receiverNameState.value = TextFieldState(text = value)
    }

    fun onReceiverPhoneEnter(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _receiverPhoneState.value = TextFieldState(error = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            return
        } else if (!TextUtils.isDigitsOnly(value)) {
            _receiverPhoneState.value = TextFieldState(error = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u100a\u103a\u1037\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            return
        }
        _receiverPhoneState.value = TextFieldState(text = value)
    }


    fun getLabelDetail(id: Int) {
        // Each call starts a new collection in viewModelScope, which is cancelled when the view
        // model is cleared. Every emission replaces the whole state, so Loading drops an earlier
        // detail or error, and a Success with null data leaves the loading state in place.
        completeDeliverUseCase.invoke(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.let {
                        _completeLabelDetailState.value = LabelDetailState(labelDetail = it)
                    }
                }
                is Resource.Error -> {
                    _completeLabelDetailState.value =
                        LabelDetailState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _completeLabelDetailState.value = LabelDetailState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }


    fun completeSendingLabel(
        id: String,
        status: RequestBody,
        receiver: ReceiverSuccessModel,
        body: MultipartBody.Part
    ) {

        // Success resets both receiver fields before publishing the returned detail. Loading and
        // Error also replace the whole send state, dropping an earlier result.
        completeDeliverUseCase.completeSendingLabel(id, status, receiver, body)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        clear()
                        _sendState.value = SenderState(returnDetail = result.data)
                        if (result.data != null) isDeliveredSuccess().value = true
                    }

                    is Resource.Error -> {
                        _sendState.value = SenderState(appError = result.appError)
                    }

                    is Resource.Loading -> {
                        _sendState.value = SenderState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
    }


    fun validate() {

        // Running the validators again on the current text sets errors even for fields the user
        // never touched.
        onReceiverNameEnter(_receiverNameState.value.text)
        onReceiverPhoneEnter(_receiverPhoneState.value.text)
        validated.value = _receiverNameState.value.error.isEmpty()
                && _receiverPhoneState.value.error.isEmpty()
    }

    fun removeError() {
        // copy keeps returnDetail and isLoading and drops only the error.
        _sendState.value = _sendState.value.copy(appError = null)
    }

    // Clears the submit error and loads the label detail again.
    fun retry() {
        removeError()
        getLabelDetail(id)
    }

    fun clear() {
        // A successful submit calls this, so the next entry starts from default field states.
        _receiverNameState.value = TextFieldState()
        _receiverPhoneState.value = TextFieldState()
    }


}
