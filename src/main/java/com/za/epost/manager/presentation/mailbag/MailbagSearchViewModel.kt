/*
 * Runs mailbag tracking-code searches through the use case and exposes the outcome as Compose
 * state for the screen. Each search collects the use case's flow in viewModelScope and replaces
 * the whole search state on every emission, so loading, result and error never appear together.
 * removeError and clear each copy the current state and drop just one field. status is read once
 * from the "PARAM_STATUS" saved-state argument when the ViewModel is created.
 */
package com.za.epost.manager.presentation.mailbag

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.MailbagSearchUseCase
import com.za.epost.manager.presentation.label_accept.scan_label.MailbagInboundSearchState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MailbagSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mailbagSearchUseCase: MailbagSearchUseCase
) : ViewModel() {
    /**
     * A plain String, not observable state; it stays empty unless "PARAM_STATUS" was passed.
     */
    var status = ""
    var tracking = mutableStateOf("")
    var pageStatus = mutableStateOf("")
    var subStatus = mutableStateOf("")
    /**
     * Set to true on any successful search; nothing in this class sets it back to false.
     */
    var searchSuccess = mutableStateOf(false)

    /**
     * The mutable backing is private, so only this class can change the state; the screen reads it
     * through inboundSearchState.
     */
    private val _inboundSearchState = mutableStateOf(MailbagInboundSearchState())
    val inboundSearchState: State<MailbagInboundSearchState> = _inboundSearchState

    init {
        Timber.tag("MailbagSearchViewModel").d("<-----Mailbag Search ViewModel Init Success ----->")
        savedStateHandle.get<String>("PARAM_STATUS")?.let {
            Timber.d(it.toString())
            status = it
            Log.d("status", " s: $status")

        }
    }


    fun searchInboundMailbag(trackingCode: String) {
        mailbagSearchUseCase.searchInboundMailbag(trackingCode)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        searchSuccess.value = true
                        // A success builds a fresh state holding only the response's inner data,
                        // which also clears any earlier error or loading flag.
                        _inboundSearchState.value =
                            MailbagInboundSearchState(searchResult = result.data!!.data)
                    }
                    is Resource.Error -> {
                        // An error likewise drops any earlier search result.
                        _inboundSearchState.value =
                            MailbagInboundSearchState(appError = result.appError)
                    }
                    is Resource.Loading -> {
                        // A fresh state here also empties the previous result while a new search
                        // is running.
                        _inboundSearchState.value = MailbagInboundSearchState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Outbound results are published through the same search state as inbound ones.
    fun searchOutboundMailbag(trackingCode: String) {
        mailbagSearchUseCase.searchOutboundMailbag(trackingCode)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        searchSuccess.value = true
                        _inboundSearchState.value =
                            MailbagInboundSearchState(searchResult = result.data!!.data)
                    }
                    is Resource.Error -> {
                        _inboundSearchState.value =
                            MailbagInboundSearchState(appError = result.appError)
                    }
                    is Resource.Loading -> {
                        _inboundSearchState.value = MailbagInboundSearchState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps searchResult and isLoading as they are and clears only the error.
        _inboundSearchState.value = _inboundSearchState.value.copy(
            appError = null
        )
    }


    fun clear() {
        // copy keeps any error and the loading flag and clears only the result.
        _inboundSearchState.value = _inboundSearchState.value.copy(
            searchResult = null
        )
    }

}
