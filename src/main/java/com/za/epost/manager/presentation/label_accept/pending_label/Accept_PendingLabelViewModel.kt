/*
 * Loads pending labels page by page from two use cases, one domestic and one international, and
 * both are queried with the same status key. Each call collects a flow of loading, error and
 * success results and mirrors each result into a separate observable state for its list. A success
 * appends the page's rows to an observable list and advances a page counter until the response's
 * meta reports the last page, then raises an end flag. Both loaders read and advance one shared
 * page counter, which clearList resets to 1 along with both lists, end flags and stored responses.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.models.response.labelList.LabelList
import com.za.epost.manager.domain.models.response.internationalLabelList.Data as InternationalData
import com.za.epost.manager.domain.use_case.InternationalLabelListUseCase
import com.za.epost.manager.domain.use_case.LabelListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Accept_PendingLabelViewModel @Inject constructor(
    private val labelListUseCase: LabelListUseCase,
    private val internationalUseCase: InternationalLabelListUseCase,
) : ViewModel() {

    init {
        Timber.tag("viewModel_accept_pending").d("<----- Accept_Pending ViewModel Init Success ----->")
    }

    private val _state = mutableStateOf(Accept_PendingLabelState())
    val state: State<Accept_PendingLabelState> = _state

    private val _internationalState = mutableStateOf(Accept_PendingInternationalLabelState())
    val internationalState: State<Accept_PendingInternationalLabelState> = _internationalState

    /**
     * Passed unchanged as the status argument to both use cases.
     */
    private val statusKey = "s_pending_count"

    /**
     * Next page to request; it starts at 1 and moves forward only after a successful response that
     * is not the last page.
     */
    var page = 1
    var endReached = mutableStateOf(false)
    var internatonalEndReached = mutableStateOf(false)

    var labelListPaginate = mutableStateListOf<Data>()
    var internationalListPaginate = mutableStateListOf<InternationalData>()

    /**
     * The two selectable labels; selectedLabel starts at the first entry.
     */
    var pendingLabel = mutableListOf("ပြည်တွင်း","ပြည်ပ")

    var selectedLabel = mutableStateOf(pendingLabel[0])

    fun getPendingLabelListByPage() {
        labelListUseCase.invoke(statusKey, page).onEach { result ->
            if (result is Resource.Success) {
                // Appends rather than replaces, so earlier pages stay in the list; a null body
                // adds nothing.
                labelListPaginate.addAll(result.data?.data?: emptyList())
                result.data?.meta?.last_page?.let {
                    // With page 2 and last_page 3, the counter becomes 3; on the next call 3 < 3
                    // fails, so endReached is set and page stays 3. If meta or last_page is null,
                    // neither happens.
                    if (page < it){
                        page++
                    } else{
                        endReached.value = true
                    }
                }
                // The state holds only the latest page's response; the accumulated rows live in
                // labelListPaginate.
                _state.value = Accept_PendingLabelState(labelList = result.data)
            } else if (result is Resource.Error) {
                _state.value = Accept_PendingLabelState(appError = result.appError)
            } else if (result is Resource.Loading) {
                _state.value = Accept_PendingLabelState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    fun getPendingInternationalLabelListByPage() {
        // Reads and advances the same page counter as the domestic loader.
        internationalUseCase.invoke(statusKey,true,page,true).onEach { result ->
            if (result is Resource.Success) {
                internationalListPaginate.addAll(result.data?.data?: emptyList())
                result.data?.meta?.let {
                    // Same paging rule as the domestic list, but a present meta always supplies
                    // last_page here.
                    if (page < it.last_page){
                        page++
                    } else{
                        internatonalEndReached.value = true
                    }
                }
                _internationalState.value = Accept_PendingInternationalLabelState(labelList = result.data)
            } else if (result is Resource.Error) {
                _internationalState.value = Accept_PendingInternationalLabelState(appError = result.appError)
            } else if (result is Resource.Loading) {
                _internationalState.value = Accept_PendingInternationalLabelState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    fun setSelectedLabel(label : String) {
        selectedLabel.value = label
    }

    fun removeError(){
        // Clears only the error in both states and keeps their lists and loading flags.
        _state.value = state.value.copy(appError = null)
        _internationalState.value = internationalState.value.copy(appError = null)
    }

    fun clearList() {
        labelListPaginate.clear()
        internationalListPaginate.clear()
        endReached.value = false
        internatonalEndReached.value = false
        // Reset to 1 so the next load of either list starts from the first page.
        page = 1
        _state.value = state.value.copy(labelList = null)
        _internationalState.value = internationalState.value.copy(labelList = null)
    }
}
