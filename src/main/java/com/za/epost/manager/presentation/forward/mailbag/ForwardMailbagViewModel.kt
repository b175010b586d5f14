/*
 * Loads forward mailbag pages through the use case and collects their items into one snapshot list
 * for paging. Each call to getMailbagListByPage collects the flow in viewModelScope and replaces
 * the whole state on each emission. On success it also moves page forward or sets endReached from
 * last_page. clear resets the paging so the next call starts again at page one.
 */
package com.za.epost.manager.presentation.forward.mailbag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.forwardMailbagList.Data
import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class ForwardMailbagViewModel @Inject constructor(
    private val forwardMailbagListUseCase: ForwardMailbagListUseCase
) : ViewModel() {

    private val _state = mutableStateOf(ForwardMailbagState())
    val state: State<ForwardMailbagState> = _state

    var page = 1
    var endReached: MutableState<Boolean> = mutableStateOf(false)
    var forwardMailbagListPaginate: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_forward_mailbag").d("<----- Forward Mailbag ViewModel Init Success ----->")
    }

    fun getMailbagListByPage(type: String) {
        forwardMailbagListUseCase(type, page).onEach {
            when(it) {
                is Resource.Success -> {
                    val data = it.data
                    // Replacing the whole state clears isLoading and any earlier error; only the
                    // latest page response is kept here.
                    _state.value = ForwardMailbagState(forwardMailbagList = it.data)
                    // Appends this page's non-null items to the accumulated list; a null body or
                    // list adds nothing.
                    forwardMailbagListPaginate.addAll(data?.data?.filterNotNull() ?: listOf())

                    // Example: at page 2 with last_page 3, page becomes 3; at page 3, endReached
                    // becomes true. A null last_page changes neither.
                    data?.meta?.last_page?.let { lastPage ->
                        if (page < lastPage) {
                            page++
                        } else {
                            endReached.value = true
                        }
                    }
                }
                is Resource.Error -> {
                    // An error leaves forwardMailbagListPaginate untouched, so items already
                    // loaded stay in the list.
                    _state.value = ForwardMailbagState(appError = it.appError)
                }
                is Resource.Loading -> {
                    _state.value = ForwardMailbagState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Copying keeps the response and the loading flag while only the error is dropped.
        _state.value = _state.value.copy(appError = null)
    }

    /**
     * Resets the list, page and endReached.
     */
    fun clear() {
        // Only the paging fields are reset; state keeps its last response or error.
        forwardMailbagListPaginate.clear()
        page = 1
        endReached.value = false
    }
}
