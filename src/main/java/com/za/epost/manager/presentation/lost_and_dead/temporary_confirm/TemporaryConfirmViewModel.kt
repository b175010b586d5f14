package com.za.epost.manager.presentation.lost_and_dead.temporary_confirm

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.TemporaryConfirmUseCase
import com.za.epost.manager.presentation.label_accept.scan_label.SearchTCState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TemporaryConfirmViewModel @Inject constructor(
    private val temporaryConfirmUseCase: TemporaryConfirmUseCase
) : ViewModel() {

    var isLoading = mutableStateOf(false)
    var isSuccess = mutableStateOf(false)

    // SearchState
    private val _searchState = mutableStateOf(SearchTCState())
    val searchState: State<SearchTCState> = _searchState

    var restartScanWhenFail = mutableStateOf(false)


    fun searchNFCCode(tracking_code :String) {

        isLoading.value = true
        // Set before the request and never reset here, so it stays true after both success and
        // failure.
        restartScanWhenFail.value = true

        temporaryConfirmUseCase(
            trackingCode = tracking_code
        ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // The Loading state replaces any earlier success or error, which clears it
                    // from the search state.
                    _searchState.value = SearchTCState(
                        isLoading = true
                    )
                }

                is Resource.Success -> {
                    isLoading.value = false
                    _searchState.value = SearchTCState(
                        searchResult = resource.data,
                    )

                   Log.d("tCode", resource.data.toString())
                         // isSuccess is set only after the search state holds the result, so
                         // observers of either see consistent data.
                         isSuccess.value = true
                }

                is Resource.Error -> {
                    Log.d("error", resource.appError.toString())
                    // The isLoading flag and the search state's own loading flag are tracked
                    // separately, so both must be cleared on completion.
                    isSuccess.value = false
                    isLoading.value = false
                    _searchState.value = SearchTCState(
                        appError = resource.appError,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Only the error is cleared; any earlier success result stays in the search state.
        _searchState.value = _searchState.value.copy(
            appError = null
        )
    }

}
