/*
 * Runs a parcel search through the use case and turns each emitted resource into screen state. A
 * caller passes a tracking code to searchReceiveParcelList, and the returned flow is collected in
 * viewModelScope. Each Loading, Success or Error emission replaces state with a new object, and id
 * and isSearchSuccess are updated beside it. removeError clears only the error and keeps the rest
 * of the current state.
 */
package com.za.epost.manager.presentation.label_accept.search_label

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.SearchResultUseCase
import com.za.epost.manager.presentation.label_accept.complete_label.Accept_CompleteLabelState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SearchLabelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchResultUseCase: SearchResultUseCase
) : ViewModel() {

    /**
     * Sent as the first argument of every search; it is a var, so changing it affects later
     * searches.
     */
    var labelType = "acceptLabel"

    private val _state = mutableStateOf(Accept_CompleteLabelState())
    val state: State<Accept_CompleteLabelState> = _state

    val tracking = mutableStateOf("")
    var id = mutableStateOf("")
    var isSearchSuccess = mutableStateOf(false)

    fun searchReceiveParcelList(trackingCode: String) {
        searchResultUseCase.searchReceiveParcelList(labelType, trackingCode)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // id is set only when exactly one parcel matches; with, say, two matches,
                        // id keeps its earlier value.
                        if (result.data!!.data!!.size == 1) {
                            id.value = result.data.data!![0]!!.id.toString()
                        }
                        _state.value =
                            Accept_CompleteLabelState(labelList = result.data)
                        // Only Success sets this to true; Loading resets it to false, and Error
                        // leaves it as it is.
                        isSearchSuccess.value = true
                    }

                    is Resource.Error -> {
                        // The new state is built from appError alone, so the previous list is not
                        // carried over.
                        _state.value =
                            Accept_CompleteLabelState(
                                appError = result.appError
                            )
                    }

                    is Resource.Loading -> {
                        // Data and error are both cleared while loading, so the screen shows only
                        // the progress state until this search succeeds.
                        isSearchSuccess.value = false
                        _state.value = Accept_CompleteLabelState(labelList = null, appError = null, true)
                    }
                }

            }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps every other field and replaces only appError.
        _state.value = _state.value.copy(appError = null)
    }


}
