/*
 * Loads the agent list for the export status page by page and collects the rows for the screen.
 * getStartLabelList requests the current page, appends its rows and moves the page counter forward
 * until the response's last page is reached, and at that point it sets endReached. clear resets
 * the rows and the counter so that loading can start over.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.fatAgentList.Data
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import com.za.epost.manager.domain.use_case.HandoverListByStatusUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Handover_StartLabelViewModel @Inject constructor(
    private val handoverListByStatusUseCase: HandoverListByStatusUseCase,
) : ViewModel() {
    private val _state = mutableStateOf(Handover_StartLabelState())
    val state: State<Handover_StartLabelState> = _state
    /**
     * Status key sent with every list request.
     */
    private val statusKey = "export"

    /**
     * Next page to request, advanced only after a successful load.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var fatAgentListPaginated = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_handover_start").d("<----- Handover Start ViewModel Init Success ----->")
    }

    fun getStartLabelList() {
        handoverListByStatusUseCase(statusKey, page).onEach {
            when (it) {
                is Resource.Success -> {
                    // Rows are appended. After the last page, page no longer advances, so another
                    // call requests that same page again.
                    fatAgentListPaginated.addAll(it.data?.data?.filterNotNull() ?: listOf())
                    // Advance to the next page until the last one has been loaded
                    it.data?.meta?.last_page?.let {
                        // For example, with last_page 3, page goes from 1 to 2 and then to 3, and
                        // the load of page 3 sets endReached. A null last_page changes neither.
                        if (page < it) {
                            ++page
                        } else {
                            endReached.value = true
                        }
                    }
                    // fatAgentList holds only the latest page's response, while the full set of
                    // rows is in fatAgentListPaginated.
                    _state.value = Handover_StartLabelState(fatAgentList = it.data, isLoading = false)
                }

                is Resource.Error -> _state.value =
                    Handover_StartLabelState(appError = it.appError, isLoading = false)

                is Resource.Loading -> _state.value = Handover_StartLabelState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        _state.value = _state.value.copy(appError = null)
    }

    /**
     * Empties the rows and resets page and endReached, so a later load starts from the first page.
     */
    fun clear() {
        fatAgentListPaginated.clear()
        page = 1
        endReached.value = false
    }
}
