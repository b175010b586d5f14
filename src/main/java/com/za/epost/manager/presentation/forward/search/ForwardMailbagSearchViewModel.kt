/*
 * Runs a tracking-code search through the use case and mirrors each emitted Resource into Compose
 * state the screen reads. Loading, error and success each replace the whole state, so each
 * emission drops earlier list or error data. On success it also raises isSearchSuccess and, for
 * exactly one match, stores that item's id.
 */
package com.za.epost.manager.presentation.forward.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.forwardMailbagList.ForwardMailbagList
import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase
import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ForwardMailbagSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fowrardMailbagListUseCase: ForwardMailbagListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(ForwardMailbagState())
    /**
     * Exposed as read-only State so only this class writes it.
     */
    val searchState: State<ForwardMailbagState> = _state

    var isSearchSuccess = mutableStateOf(false)

    var id = mutableStateOf("")
    var tracking = mutableStateOf("")

    fun searchForwardMailbag(trackingCode: String){
        // Each call launches a separate collection in viewModelScope, which ends when the flow
        // completes or the ViewModel is cleared.
        fowrardMailbagListUseCase.searchForwardMailbag(trackingCode).onEach { result: Resource<ForwardMailbagList?> ->
            when(result){
                is Resource.Success -> {
                    // a single match is remembered by its id
                    if (result.data!!.data!!.size == 1){
                        // With zero or several matches, id keeps its previous value.
                        id.value = result.data!!.data!![0]!!.id.toString()
                    }

                    _state.value = ForwardMailbagState(forwardMailbagList = result.data)
                    // Nothing in this class sets it back to false.
                    isSearchSuccess.value = true

                }

                is Resource.Error -> {
                    _state.value = ForwardMailbagState(appError = result.appError)
                }

                is Resource.Loading -> {
                    _state.value = ForwardMailbagState(isLoading = true)
                }
            }

        }.launchIn(viewModelScope)
    }


    fun removeError() {
        // copy keeps the list and loading flag and clears only the error.
        _state.value = _state.value.copy(appError = null)
    }
}
