/*
 * Holds the screen state for sending a parcel back to its customer. Navigation arguments (ID,
 * tracking code, sender name, phone and address) are read once from the SavedStateHandle when the
 * object is created. sentbacktoCustomer runs the use case flow and turns each Resource it emits
 * into a fresh SenderState. The onBehalfOf input handlers check each field for blank input and
 * replace its TextFieldState with either an error or the entered text. All UI-facing values are
 * Compose state, so changing them makes reading composables recompose.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.SentbacktoCustomerUseCase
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
class SentbacktoCustomerViewModel @Inject
    constructor(
            private val savedStateHandle: SavedStateHandle,
            private val sentbacktoCustomerUseCase: SentbacktoCustomerUseCase,
            private val dataStore: DataStore<Preferences>
    ) : ViewModel() {
        // Replaced as a whole on every emission from the send flow, so loading, result and error
        // never carry over between emissions.
        private val _sendState: MutableState<SenderState> = mutableStateOf(SenderState())
        val sendState: State<SenderState> = _sendState
        // Set to true only on a Success that carries non-null data; nothing in this class sets it
        // back to false.
        val isSentbackSuccess = mutableStateOf(false)

        // Private Compose state behind a plain String property, so reads in composition are
        // tracked and writes cause recomposition.
        private val nameState = mutableStateOf("")
        var name: String
            get() = nameState.value
            set(value) { nameState.value = value }

        private val phoneState = mutableStateOf("")
        var phone: String
            get() = phoneState.value
            set(value) { phoneState.value = value }

        private val nrcState = mutableStateOf("")
        var nrc: String
            get() = nrcState.value
            set(value) { nrcState.value = value }

        // Each on-behalf-of field holds either text or an error, because the enter handlers
        // replace the whole TextFieldState rather than copying it.
        private val _onBehalfOf_phone = mutableStateOf(TextFieldState())
        val onBehalfOf_phone: State<TextFieldState> = _onBehalfOf_phone

        var _onBehalfOf_name = mutableStateOf(TextFieldState())
        val onBehalfOf_name: State<TextFieldState> = _onBehalfOf_name

        var _onBehalfOf_nrc_no = mutableStateOf(TextFieldState())
        val onBehalfOf_nrc_no: State<TextFieldState> = _onBehalfOf_nrc_no

        // These flags are only stored here and are read and written from outside this class.
        private val isError_phoneState = mutableStateOf(false)
        var isError_phone: Boolean
            get() = isError_phoneState.value
            set(value) { isError_phoneState.value = value }

        private val isError_nameState = mutableStateOf(false)
        var isError_name: Boolean
            get() = isError_nameState.value
            set(value) { isError_nameState.value = value }

        private val isError_nrc_noState = mutableStateOf(false)
        var isError_nrc_no: Boolean
            get() = isError_nrc_noState.value
            set(value) { isError_nrc_noState.value = value }

        var btnSendBackVisible = mutableStateOf(false)

        // These keep their defaults (empty string, or 0 for id) when the matching navigation
        // argument is missing.
        var tracking_code: String = ""
        var sender_name: String = ""
        var sender_phone: String = ""
        var sender_address: String = ""
        var id: Int = 0

        init {
            savedStateHandle.get<String>("ID")?.let {
                Timber.d(it)
                // toInt throws NumberFormatException if the ID argument is not a whole number,
                // which would fail creation of the ViewModel.
                id = it.toInt()
            }

            savedStateHandle.get<String>("TRACKING_CODE")?.let {
                Timber.d(it)
                tracking_code = it
            }

            savedStateHandle.get<String>("SENDER_NAME")?.let {
                Timber.d(it)
                sender_name = it
            }

            savedStateHandle.get<String>("SENDER_PHONE")?.let {
                Timber.d(it)
                sender_phone = it
            }

            savedStateHandle.get<String>("SENDER_ADDRESS")?.let {
                Timber.d(it)
                sender_address = it
            }
        }

        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared. For example, Loading then Success produces isLoading = true and
        // then a state holding returnDetail with isLoading back at false.
        fun sentbacktoCustomer(id: Int,status: RequestBody ,sender: RequestBody, body: MultipartBody.Part) {
            sentbacktoCustomerUseCase.SentbacktoCustomer(id,status,sender,body)
                    .onEach {
                        if (it is Resource.Success) {
                            _sendState.value = SenderState(returnDetail = it.data)
                            // A Success with null data still replaces sendState, but the success
                            // flag keeps its previous value.
                            if (it.data != null) {
                                isSentbackSuccess.value = true
                            }
                        } else if (it is Resource.Error) {
                            _sendState.value = SenderState(appError = it.appError)
                        } else if (it is Resource.Loading) {
                            _sendState.value = SenderState(isLoading = true)
                        }
                    }
                    .launchIn(viewModelScope)
        }

        // copy keeps the loading flag and any return detail and clears only the error.
        fun removeError() {
            _sendState.value = _sendState.value.copy(
                    appError = null
            )
        }

        fun onBehalfOfphoneEnter(value: String) {
            // After trimming, input such as "   " counts as empty and gives the error state.
            // Non-blank input is stored untrimmed, so "  09 " is saved with its spaces.
            if (value.trim().trimIndent().isNullOrEmpty()) {
                _onBehalfOf_phone.value = TextFieldState(error = "Phone \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            } else {
                _onBehalfOf_phone.value = TextFieldState(text = value)
            }
        }

        // Same blank check and replacement as the phone handler, applied to the on-behalf-of name.
        fun onBehalfOfNameEnter(value: String) {
            if (value.trim().trimIndent().isNullOrEmpty()) {
                _onBehalfOf_name.value = TextFieldState(error = "Name \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            } else {
                _onBehalfOf_name.value = TextFieldState(text = value)
            }
        }

        // Same blank check and replacement, applied to the on-behalf-of NRC number.
        fun onBehalfOfNRCEnter(value: String) {
            if (value.trim().trimIndent().isNullOrEmpty()) {
                _onBehalfOf_nrc_no.value = TextFieldState(error = "NRC No. \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
            } else {
                _onBehalfOf_nrc_no.value = TextFieldState(text = value)
            }
        }
    }
