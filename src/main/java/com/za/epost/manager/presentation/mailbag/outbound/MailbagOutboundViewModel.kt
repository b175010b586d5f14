/*
 * Loads outbound mailbags one page at a time from the list use case and publishes each result for
 * Compose to observe. A call to getMailbagListByPage replaces the screen state on every emission,
 * adds successful rows to mailbagListPaginate, and moves page and endReached forward. Call clear
 * before loading again with a different status, so the rows and the page counter start over.
 */
package com.za.epost.manager.presentation.mailbag.outbound

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.mailbagList.Data
import com.za.epost.manager.domain.use_case.MailbagListUseCase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class MailbagOutboundViewModel @Inject constructor(
    private val mailbagListUseCase: MailbagListUseCase,
) : ViewModel() {

    private val _state = mutableStateOf(MailbagOutboundState())
    val state: State<MailbagOutboundState> = _state

    /**
     * The next page to request. It starts at 1, and clear sets it back to 1.
     */
    var page = 1
    private val type = "mailbag-outbound"
    var endReached = mutableStateOf(false)
    var mailbagListPaginate: SnapshotStateList<Data> = mutableStateListOf<Data>()
    private var pagingJob: Job? = null

    init {
        Timber.tag("viewModel_mailbag_outbound").d("<----- Mailbag Outbound ViewModel Init Success ----->")
    }


    fun getMailbagListByPage(statusKey: String) {
        // Each call launches a new collector in viewModelScope unless one is still running,
        // fetching whatever page is current.
        if (pagingJob?.isActive == true) return
        pagingJob = mailbagListUseCase(statusKey, type, page).onEach {
            when (it) {
                is Resource.Success -> {
                    // Building a fresh state drops any earlier error or loading flag.
                    _state.value = MailbagOutboundState(mailbagList = it.data)
                    // Rows from each page are kept here, while state holds only the latest
                    // response.
                    mailbagListPaginate.addAll(it.data?.data ?: emptyList())
                    // Advance to the next page until the last page has been loaded
                    it.data?.meta?.last_page?.let { lastPage ->
                        if (page < lastPage) {
                            // With last_page 3, successes on pages 1 and 2 move page up to 3. The
                            // success on page 3 sets endReached, and page stays at 3.
                            page++
                        } else {
                            endReached.value = true
                        }
                    }
                }
                is Resource.Error -> {
                    _state.value = MailbagOutboundState(appError = it.appError)
                }
                is Resource.Loading -> {
                    _state.value = MailbagOutboundState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps the list and the loading flag, unlike the other updates, which build a new
        // state.
        _state.value = _state.value.copy(
            appError = null
        )
    }

    /**
     * The split is case-sensitive and happens at every "to". For example, "A to B" gives ["A ", "
     * B"] with the spaces kept. A null value, or any number of parts other than two, gives an
     * empty list.
     */
    fun splitPostOffice(value: String?): List<String> {
        val split = value?.split("to")
        if (split != null && split.size == 2) {
            return split
        }
        return emptyList()
    }

    /**
     * Resets rows and paging before reloading, e.g. on a status change.
     */
    fun clear() {
        // Cancelling first stops a request still in progress from adding rows after the list is
        // cleared.
        pagingJob?.cancel()
        pagingJob = null
        mailbagListPaginate.clear()
        page = 1
        endReached.value = false
    }
}
