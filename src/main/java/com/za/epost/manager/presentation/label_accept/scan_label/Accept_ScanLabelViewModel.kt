/*
 * Looks up a tracking code through the search use case and exposes the outcome as Compose state
 * for the label-scanning screen. searchTrackingCode collects the use case's flow and replaces the
 * whole SearchState on each emission, so loading, error and result are never set together.
 * removeError resets that state to its defaults. Of the public flags, only searchSuccess is
 * written here.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.searchResponse.SearchDetailResponse
import com.za.epost.manager.domain.use_case.SearchResultUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class Accept_ScanLabelViewModel @Inject constructor(
    private val searchResultUseCase: SearchResultUseCase
) : ViewModel() {

    var tracking: MutableState<String> = mutableStateOf("")

    private val _searchResultState: MutableState<SearchState> = mutableStateOf(SearchState())
    val searchResultState: State<SearchState> = _searchResultState

    var searchSuccess: MutableState<Boolean> = mutableStateOf(false)
    var startdownload: MutableState<Boolean> = mutableStateOf(false)
    var currentProgress: MutableState<Float> = mutableStateOf(0f)
    var loading: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Each call launches its own collection in viewModelScope, which ends when the ViewModel is
     * cleared, and all of them write the same state.
     */
    fun searchTrackingCode(trackingCode: String) {
        searchResultUseCase(trackingCode).onEach { it: Resource<SearchDetailResponse> ->
            when (it) {
                is Resource.Success -> {
                    // Nothing here sets searchSuccess back to false, so it stays true after later
                    // errors.
                    searchSuccess.value = true
                    _searchResultState.value = SearchState(searchResult = it.data)
                }
                is Resource.Error -> {
                    _searchResultState.value = SearchState(appError = it.appError)
                }
                is Resource.Loading -> {
                    _searchResultState.value = SearchState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Restoring defaults also drops any stored result and the loading flag, not just the error.
     */
    fun removeError() {
        _searchResultState.value = SearchState()
    }

}
