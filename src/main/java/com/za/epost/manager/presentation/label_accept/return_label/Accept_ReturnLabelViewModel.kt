/*
 * Loads return-status labels one page at a time and exposes them to Compose. Each call to
 * getReturnLabelListByPage collects the use case's flow in viewModelScope and replaces state on
 * every emission. Each success appends its rows to labelListPaginate and either advances page or
 * sets endReached. Only the first page is requested from init, so the caller must call the method
 * again for later pages.
 */
package com.za.epost.manager.presentation.label_accept.return_label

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
import com.za.epost.manager.domain.use_case.LabelListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Accept_ReturnLabelViewModel @Inject constructor(
    private val labelListUseCase: LabelListUseCase
): ViewModel() {

    private val _state = mutableStateOf(Accept_ReturnLabelState())
    val state: State<Accept_ReturnLabelState> = _state
    private val statusKey = "s_return_count"
    var page = 1
    var endReached: MutableState<Boolean> = mutableStateOf(false)
    var labelListPaginate: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_accept_return").d("<----- Accept_Return ViewModel Init Success ----->")
        getReturnLabelListByPage()
    }

    fun getReturnLabelListByPage() {
        labelListUseCase(statusKey, page).onEach { resourceState: Resource<LabelList> ->
            when (resourceState) {
                is Resource.Success -> {
                    // Replaces the whole state, so isLoading and appError go back to their
                    // defaults.
                    _state.value = Accept_ReturnLabelState(labelList = resourceState.data)

                    // Rows build up across pages, and a null data list adds nothing.
                    labelListPaginate.addAll(resourceState.data?.data ?: emptyList())

                    // With last_page 3, a success on page 1 moves page to 2. At page 3, the check
                    // 3 < 3 fails and endReached turns true. A null last_page changes neither
                    // value.
                    resourceState.data?.meta?.last_page?.let {
                        if (page < it) {
                            page++
                        } else {
                            endReached.value = true
                        }

                    }
                }
                is Resource.Error ->   {
                    _state.value = Accept_ReturnLabelState(appError = resourceState.appError)
                }
                is Resource.Loading -> {
                    // Loading clears the previous labelList from state, but labelListPaginate
                    // keeps its rows.
                    _state.value = Accept_ReturnLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Clears only the error and keeps the other state fields through copy.
     */
    fun removeError(){
        _state.value = _state.value.copy(
            appError = null)
    }

}
