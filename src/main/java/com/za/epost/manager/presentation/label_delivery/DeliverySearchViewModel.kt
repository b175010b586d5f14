/*
 * Searches deliveries by tracking code and publishes the progress as Compose state for the screen.
 * Each Resource emitted by the use case's flow replaces the whole state: Loading clears earlier
 * data and errors, Success stores the label list, and Error stores only the error. The flow is
 * collected in viewModelScope, so collection ends when the view model is cleared.
 */
package com.za.epost.manager.presentation.label_delivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.use_case.SearchResultUseCase
import com.za.epost.manager.presentation.label_accept.complete_label.Accept_CompleteLabelState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DeliverySearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchResultUseCase: SearchResultUseCase
) : ViewModel() {
    var labelType = "acceptLabel"
    private val _state = mutableStateOf(Accept_CompleteLabelState())
    val state: State<Accept_CompleteLabelState> = _state
    val tracking: MutableState<String> = mutableStateOf("")
    var id: MutableState<String> = mutableStateOf("")
    var isSearchSuccess: MutableState<Boolean> = mutableStateOf(false)
    fun deliverySearchByTrackingCode(trackingCode:String){
        searchResultUseCase.deliverySearchByTrackingCode(trackingCode).onEach { resource: Resource<LabelList> ->
            if (resource is Resource.Success){
                // With exactly one match, that label's id is stored in id; with zero or several
                // matches, id keeps its previous value.
                if (resource.data!!.data!!.size==1){
                    id.value=resource.data!!.data!![0]!!.id.toString()
                }
                _state.value = Accept_CompleteLabelState(
                    resource.data
                )
                // Reset to false when the next search starts loading.
                isSearchSuccess.value=true
            }
            else if (resource is Resource.Error){
                // The new state carries no data, so results from an earlier search are dropped.
                _state.value = Accept_CompleteLabelState(appError = resource.appError)
            }
            else if (resource is Resource.Loading){
                isSearchSuccess.value=false
                _state.value= Accept_CompleteLabelState(isLoading = true)}
        }.launchIn(viewModelScope)
    }


    fun removeError() {
        // Copying keeps the data and loading flag and clears only the error.
        _state.value = _state.value.copy(appError = null)
    }
}
