/*
 * Fetches return labels page by page through the use case for Compose screens. Each
 * getReturnLabelListByPage call collects one page's flow, appends its items to labelListPaginate
 * and advances page until meta.last_page, then sets endReached. Every Loading, Success or Error
 * emission replaces state.
 */
package com.za.epost.manager.presentation.label_delivery.send_back

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.use_case.LabelListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DeliverySendBackLabelViewModel @Inject constructor(
    private val labelListUseCase: LabelListUseCase
): ViewModel() {

    private val _state = mutableStateOf(DeliverySendBackLabelState())
    val state: State<DeliverySendBackLabelState> = _state

    /**
     * Fixed status filter passed to the use case alongside the page number on every request.
     */
    private val statusKey = "s_return_count"

    var endReached = mutableStateOf(false)
    var page = 1
    var labelListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_delivery_return").d("<----- Delivery_Return ViewModel Init Success ----->")
        getReturnLabelListByPage()
    }

    fun getReturnLabelListByPage(){
        labelListUseCase(statusKey,page).onEach { result->
            when(result){
                is Resource.Success -> {
                    val labelList = result.data
                    // Items accumulate across pages, and a null response or null data appends
                    // nothing.
                    labelListPaginate.addAll(labelList?.data ?: emptyList())
                    // Advance to the next page, or mark the end once the last page has been loaded
                    labelList?.meta?.let { meta ->
                        val lastPage = meta.last_page
                        lastPage?.let {total->
                            if (page < total) {
                                page++
                            } else{
                                endReached.value = true
                            }
                        }
                    }
                    // Replacing the whole state clears any earlier error and the loading flag.
                    _state.value = DeliverySendBackLabelState(labelList = result.data)
                }
                is Resource.Error -> {
                    // The error state drops labelList from state, but items already in
                    // labelListPaginate stay.
                    _state.value = DeliverySendBackLabelState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _state.value = DeliverySendBackLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError(){
        // copy keeps labelList and isLoading, clearing only the error.
        _state.value = _state.value.copy(
            appError = null
        )
    }
}
