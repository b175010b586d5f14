/*
 * Looks up a scanned tracking code through TemporaryConfirmUseCase and exposes the result as
 * Compose state. Several searches can overlap: pendingSearches counts those not yet finished, and
 * both loading flags stay true until it drops to zero. The results of all searches are merged into
 * one SearchTCState, and only the first search of a batch resets it, while later ones just set
 * isLoading. isSuccess follows the most recently finished search, and removeError clears a shown
 * error without touching the result.
 */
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

    /**
     * Number of started searches whose flow has not yet emitted Success or Error; zero means no
     * batch is open.
     */
    private var pendingSearches = 0

    fun searchNFCCode(tracking_code :String) {

        // Decided before the increment, so only a search begun while none are pending starts a new
        // batch; two scans in a row give counts 1 and 2, and only the first resets the state.
        val startsNewBatch = pendingSearches == 0
        pendingSearches++
        isLoading.value = true
        restartScanWhenFail.value = true

        temporaryConfirmUseCase(
            trackingCode = tracking_code
        ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // The Loading state of the first search in a batch replaces any earlier
                    // success or error, which clears it from the search state.
                    _searchState.value = if (startsNewBatch) SearchTCState(
                        isLoading = true
                    ) else _searchState.value.copy(isLoading = true)
                }

                is Resource.Success -> {
                    // With two searches pending, the first Success leaves 1, so isLoading stays
                    // true; the second brings it to 0 and clears it.
                    pendingSearches--
                    isLoading.value = pendingSearches > 0
                    // copy keeps an error from an earlier search in the same batch next to the new
                    // result.
                    _searchState.value = _searchState.value.copy(
                        isLoading = pendingSearches > 0,
                        searchResult = resource.data,
                    )

                   Log.d("tCode", resource.data.toString())
                         isSuccess.value = true
                }

                is Resource.Error -> {
                    Log.d("error", resource.appError.toString())
                    pendingSearches--
                    isSuccess.value = false
                    isLoading.value = pendingSearches > 0
                    // Keeps any earlier searchResult, so a result and an error can be present
                    // together.
                    _searchState.value = _searchState.value.copy(
                        isLoading = pendingSearches > 0,
                        appError = resource.appError,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Leaves searchResult and isLoading as they are.
     */
    fun removeError() {
        _searchState.value = _searchState.value.copy(
            appError = null
        )
    }

}
