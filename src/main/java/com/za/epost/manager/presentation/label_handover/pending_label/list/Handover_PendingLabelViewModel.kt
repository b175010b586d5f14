/*
 * Loads the pending handover agent list and exposes it to Compose through two observable values.
 * getPendingLabelList collects the use case's flow in viewModelScope and replaces the whole state
 * snapshot on each Loading, Success or Error result, so at most one of list, error and loading is
 * set at a time. agentListPaginated keeps a separate copy of the last successful list. removeError
 * clears only the error so the screen can dismiss it.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.agentList.AgentListItem
import com.za.epost.manager.domain.use_case.HandoverPendingListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Handover_PendingLabelViewModel @Inject constructor(
    private val handoverPendingListUseCase: HandoverPendingListUseCase
): ViewModel() {

    private val _state = mutableStateOf(Handover_PendingLabelState())
    val state : State<Handover_PendingLabelState> = _state

    /**
     * Updated only on Success, so it keeps the previous list while a later load is running or
     * after one has failed.
     */
    var agentListPaginated = mutableStateOf<List<AgentListItem>>(listOf())

    init {
        Timber.tag("viewModel_handover_pending").d("<----- Handover Pending ViewModel Init Success ----->")
    }

    fun getPendingLabelList() {
        // Each call starts a new collection, so calls made before an earlier flow finishes run
        // side by side. All of them stop when the ViewModel is cleared.
        handoverPendingListUseCase().onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // A null payload becomes an empty list, so readers of agentListPaginated never
                    // see null.
                    agentListPaginated.value = result.data ?: listOf()
                    _state.value = Handover_PendingLabelState(
                        agentList = result.data,
                        appError = null,
                        isLoading = false)
                }
                is Resource.Error -> {
                    _state.value = Handover_PendingLabelState(
                        agentList = null,
                        appError = result.appError,
                        isLoading = false)
                }
                is Resource.Loading -> {
                    _state.value = Handover_PendingLabelState(
                        agentList = null,
                        appError = null,
                        isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps the agent list and loading flag and drops only the error.
        _state.value = _state.value.copy(appError = null)
    }


}
