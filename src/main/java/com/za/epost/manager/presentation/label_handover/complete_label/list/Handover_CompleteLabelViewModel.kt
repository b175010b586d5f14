/*
 * Loads completed-handover entries page by page and exposes them to Compose. Each
 * getCompleteLabelList call collects the use case's flow. Successful results are appended to
 * fatAgentListPaginated, while the latest response, error or loading flag is mirrored into state.
 * The page and endReached values advance from the response's last_page. Call clear before
 * reloading from the start.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.fatAgentList.Data
import com.za.epost.manager.domain.use_case.HandoverListByStatusUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Handover_CompleteLabelViewModel @Inject constructor(
    private val handoverListByStatusUseCase: HandoverListByStatusUseCase
) : ViewModel() {

    private val _state: MutableState<Handover_CompleteLabelState> = mutableStateOf(Handover_CompleteLabelState())
    val state: State<Handover_CompleteLabelState> = _state
    /**
     * Status sent to the use case on every request.
     */
    private val statusKey = "complete"
    /**
     * Next page to request; it advances only after a successful response.
     */
    var page = 1
    var endReached: MutableState<Boolean> = mutableStateOf(false)
    var fatAgentListPaginated: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_handover_complete").d("<----- Handover Complete ViewModel Init Success ----->")
    }

    fun getCompleteLabelList() {
        handoverListByStatusUseCase.invoke(statusKey, page).onEach {
            when(it){
                is Resource.Success -> {
                    // Null entries within the response are dropped, and a null list appends
                    // nothing.
                    fatAgentListPaginated.addAll(it.data?.data?.filterNotNull()?: emptyList())
                    // With last_page 3, a success on page 1 moves page to 2, and a success on page
                    // 3 sets endReached. If meta or last_page is null, neither value changes.
                    it.data?.meta?.last_page?.let { lastPage ->
                        if(page<lastPage){
                            page++
                        }
                        else{
                            endReached.value = true
                        }
                    }
                    _state.value = state.value.copy(fatAgentList = it.data, appError = null, isLoading = false)
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(fatAgentList = null, appError = it.appError, isLoading = false)
                }
                is Resource.Loading -> {
                    // Loading clears fatAgentList in state, but fatAgentListPaginated keeps the
                    // entries it has already gathered.
                    _state.value = state.value.copy(fatAgentList = null, appError = null, isLoading = true)
                }

            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        _state.value = state.value.copy(appError = null)
    }
    fun clear(){
        // Resets page and endReached, so a later load starts again from the first page.
        fatAgentListPaginated.clear()
        page = 1
        endReached.value = false
    }

}
