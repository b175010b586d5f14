/*
 * Loads completed labels page by page from two use cases, a domestic list and an international
 * list, and exposes them to Compose as observable state. Each fetch collects a Resource flow in
 * viewModelScope. Loading and Error replace the matching state outright. Success appends the
 * page's items to a snapshot list, then either advances page or sets endReached from
 * meta.last_page. Both loaders read and advance the same page counter, so a caller switching lists
 * relies on clearList to reset it to 1.
 */
package com.za.epost.manager.presentation.label_accept.complete_label

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.use_case.InternationalLabelListUseCase
import com.za.epost.manager.domain.use_case.LabelListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Accept_CompleteLabelViewModel @Inject constructor(
    private val labelListUseCase: LabelListUseCase,
    private val internationalUseCase: InternationalLabelListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(Accept_CompleteLabelState())
    val state: State<Accept_CompleteLabelState> = _state
    /**
     * Sent on every domestic call. status starts equal to it and is what the international call
     * sends, so reassigning status affects only the international list.
     */
    private val statusKey = "d_delivered_count"
    var status = statusKey
    /**
     * Next page to request. It starts at 1 and is incremented only after a Success whose
     * meta.last_page is larger.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    /**
     * Accumulates every loaded page, while the state keeps only the latest response. Being a
     * snapshot list, each append is observable by Compose.
     */
    var labelListPaginate = mutableStateListOf<Data>()

    private val _internationalState = mutableStateOf(Accept_CompleteInternationalLabelState())
    val internationalState: State<Accept_CompleteInternationalLabelState> = _internationalState
    var internationalListPaginate = mutableStateListOf<com.za.epost.manager.domain.models.response.internationalLabelList.Data>()

    var completeLabel = mutableListOf<String>("ပြည်တွင်း","ပြည်ပ")
    /**
     * Starts on the first of the two completeLabel entries and changes only through
     * setSelectedLabel.
     */
    var selectedLabel = mutableStateOf(completeLabel[0])

    init {
        Timber.tag("viewModel_accept_complete")
            .d("<----- Accept_Complete ViewModel Init Success ----->")
    }

    fun getCompleteLabelListByPage(){
        labelListUseCase.completeLabel(statusKey, page).onEach { response ->
            when(response){
                is Resource.Success ->{
                    _state.value = Accept_CompleteLabelState(labelList = response.data)
                    labelListPaginate.addAll(response.data?.data ?: emptyList())
                    // With page 2 and last_page 3, page becomes 3. With page 3, endReached turns
                    // true and page stays 3. A missing meta or last_page changes neither.
                    response.data?.meta?.last_page?.let {
                        if(page < it){
                            page++
                        }else{
                            endReached.value = true
                        }
                    }
                }
                is Resource.Error ->{
                    _state.value = Accept_CompleteLabelState(appError = response.appError)
                }
                is Resource.Loading ->{
                    _state.value = Accept_CompleteLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getCompleteInternationalLabelListByPage(){
        // Unlike the domestic call, this sends the mutable status and two fixed true flags along
        // with page.
        internationalUseCase.completeInternationalLabel(status,true,page,true).onEach { response ->
            when(response){
                is Resource.Success ->{
                    Log.d("dataListComplete--->", response.data?.data?.size.toString())
                    internationalListPaginate.addAll(response.data?.data ?: emptyList())
                    response.data?.meta?.last_page?.let {
                        if(page < it){
                            Log.d("page==>", "$page < $it")
                            page++
                        }else{
                            Log.d("endReach --", "endReached")
                            endReached.value = true
                        }
                    }
                    // Set after the append, so anything reacting to this state finds the new items
                    // already in internationalListPaginate.
                    _internationalState.value = Accept_CompleteInternationalLabelState(labelList = response.data)
                }
                is Resource.Error ->{
                    _internationalState.value = Accept_CompleteInternationalLabelState(appError = response.appError)
                }
                is Resource.Loading ->{
                    _internationalState.value = Accept_CompleteInternationalLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun setSelectedLabel(label: String){
        selectedLabel.value = label
    }

    /**
     * Empties both lists and resets page to 1. In each state it nulls only labelList through copy,
     * so an error or loading flag already there stays. endReached is not changed here.
     */
    fun clearList(){
        labelListPaginate.clear()
        internationalListPaginate.clear()
        page = 1
        _state.value = _state.value.copy(labelList = null)
        _internationalState.value = _internationalState.value.copy(labelList = null)
    }

    /**
     * Nulls appError in both states through copy, leaving every other field as it was.
     */
    fun removeError(){
        _state.value = _state.value.copy(appError = null)
        _internationalState.value= _internationalState.value.copy(appError = null)
    }
}
