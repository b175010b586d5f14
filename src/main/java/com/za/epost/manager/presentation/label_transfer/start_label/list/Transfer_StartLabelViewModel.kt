/*
 * Loads transfer rows page by page for Compose. Each getStartLabelList call requests the current
 * page and appends its rows to fatAgentListPaginated. It then either advances page or sets
 * endReached, based on the response's last_page. The screen state mirrors only the latest
 * response, error and loading flag. clear resets the accumulated rows and the page counter so the
 * next call starts again at page 1.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.fatAgentList.Data
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import com.za.epost.manager.domain.use_case.TransferListByStatusUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Transfer_StartLabelViewModel @Inject constructor(
    private val transferListByStatusUseCase: TransferListByStatusUseCase,
) : ViewModel() {

    private val _state: MutableState<Transfer_StartLabelState> = mutableStateOf(Transfer_StartLabelState())
    val state: State<Transfer_StartLabelState> = _state

    val statusKey = "export"
    val statusKey2 = "complete"

    /**
     * Next page to request; starts at 1 and only advances after a successful page whose last_page
     * is larger.
     */
    var page = 1

    /**
     * Set once a page at or past last_page arrives; stays true until clear.
     */
    var endReached: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Rows from every successful page in arrival order; Error and Loading emissions leave it
     * untouched.
     */
    var fatAgentListPaginated: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_transfer_start")
            .d("<----- Handover Transfer ViewModel Init Success ----->")
    }

    fun getStartLabelList(status: String) {
        //pagination
        transferListByStatusUseCase(status, page).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Null rows are dropped, and a missing body or data list adds nothing.
                    val outputList: List<Data> = resource.data?.data?.filterNotNull() ?: emptyList()
                    fatAgentListPaginated += outputList

                    if (resource.data != null) {
                            resource.data.meta?.last_page?.let {
                                // With page 2 and last_page 3, page becomes 3; the next success at
                                // page 3 sets endReached instead. A missing meta or last_page
                                // changes neither.
                                if (page < it) {
                                    page++
                                } else {
                                    endReached.value = true
                                }
                            }
                    }
                    // fatAgentList holds only this page's response, not the accumulated rows.
                    _state.value = state.value.copy(
                        fatAgentList = resource.data,
                        isLoading = false,
                        appError = null
                    )
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(
                        appError = resource.appError,
                        isLoading = false,
                        fatAgentList = null
                    )
                }
                is Resource.Loading -> {
                    _state.value = state.value.copy(
                        isLoading = true,
                        fatAgentList = null,
                        appError = null
                    )
                }
                else -> Unit // Do nothing
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Only the error is cleared; the loading flag and list are kept as they were.
        _state.value = state.value.copy(
            appError = null
        )
    }

    /**
     * Clears the accumulated rows and restarts pagination from the first page.
     */
    fun clear() {
        fatAgentListPaginated.clear()
        page = 1
        endReached.value = false
    }
}
