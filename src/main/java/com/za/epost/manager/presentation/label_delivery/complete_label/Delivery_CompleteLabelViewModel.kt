/*
 * Loads delivered labels page by page through the use case and exposes both the latest screen
 * state and an accumulated item list to Compose. Each call to getCompleteLabelListByPage collects
 * the use case flow in viewModelScope, replacing the state on every Loading, Success or Error
 * emission. A success appends that page's items to labelListPaginate and advances page until
 * meta.last_page, then sets endReached. The first page is requested at construction, and later
 * pages are requested only when a caller invokes the fetch again.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Delivery_CompleteLabelViewModel @Inject constructor
    (private val labelListUseCase: DeliveryLabelListUseCase): ViewModel() {

    private val _state = mutableStateOf(Delivery_CompleteLabelState())
    val state: State<Delivery_CompleteLabelState> = _state

    // Passed unchanged as the status argument to every use case call.
    private val statusKey = "d_delivered_count"

    /*****************************************************************************
     * Define Variable Data Model List
     * Paginate Fetch
     *****************************************************************************/
    var page = 1 // default paginate page 1
    var endReached = mutableStateOf(false)
    var labelListPaginate = mutableStateListOf<Data>()


    init {
        Timber.tag("viewModel_accept_complete").d("<----- Accept_Complete ViewModel Init Success ----->")
        getCompleteLabelListByPage()
    }

    /************************************************************************
     * Pagination Fetching
     ************************************************************************/
    fun getCompleteLabelListByPage() {
        // The page number is read when the call is made, before the flow emits.
        labelListUseCase(statusKey, page = page).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // This builds a fresh state rather than a copy, so any earlier error is
                    // cleared on success.
                    _state.value = Delivery_CompleteLabelState(
                        labelList = result.data,
                        isLoading = false
                    )
                    labelListPaginate.addAll(result.data?.data ?: emptyList())
                    result.data?.meta?.last_page?.let {
                        // With last_page 3, page 1 becomes 2, while page 3 stays unchanged and
                        // marks the end as reached.
                        if (page < it) page++ else endReached.value = true
                    }
                }
                is Resource.Error -> {
                    _state.value = Delivery_CompleteLabelState(
                        appError = result.appError,
                        isLoading = false
                    )
                }
                is Resource.Loading -> {
                    // Replacing the whole state while loading hides the previous list and error
                    // until a result arrives.
                    _state.value = Delivery_CompleteLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Copying the state keeps the list and loading flag when the error is dismissed.
        _state.value = _state.value.copy(appError = null)
    }

}
