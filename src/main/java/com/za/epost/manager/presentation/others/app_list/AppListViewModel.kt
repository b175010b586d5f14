/*
 * Loads the app list through the use case when the ViewModel is created, and again each time
 * getAppList is called, and exposes the result to Compose in two forms. One form is a single
 * AppListState snapshot. The other is a set of separate mutable holders for the list, a success
 * flag and a loading flag. Every emission from the use case replaces the whole snapshot with a new
 * one that has only one field set.
 */
package com.za.epost.manager.presentation.others.app_list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.AppList
import com.za.epost.manager.domain.models.response.AppListResponse
import com.za.epost.manager.domain.use_case.AppListUseCase
import com.za.epost.manager.presentation.others.po_box.AppListState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class AppListViewModel @Inject constructor(val appListUseCase: AppListUseCase,
                                           savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The private mutable holder backs the read-only appListState, so only this class can replace
     * the snapshot.
     */
    private val _appListState = mutableStateOf(AppListState())
    val appListState: State<AppListState> = _appListState
    var appList : MutableState<List<AppList>> = mutableStateOf(emptyList())
    var isApplistSuccess : MutableState<Boolean> = mutableStateOf(false)
    var appListLoading : MutableState<Boolean> = mutableStateOf(false)

    init {
        Timber.tag("viewModel_app_list").d("<----- App List ViewModel Init Success ----->")
        val data = "208"
        getAppList(data)
    }
    fun getAppList(version: String){
        // The Success branch is the only place that sets this back to false. Loading and Error
        // emissions leave it true.
        appListLoading.value = true
        // The flow is collected in viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Each call to this method starts a new collection alongside any that is still
        // running.
        appListUseCase.invoke(version).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A null response or a null list inside it both fall back to an empty list.
                    appList.value = resource.data?.data ?: emptyList()
                    appListLoading.value = false
                    isApplistSuccess.value = true

                    _appListState.value = AppListState(data = resource.data)
                }
                is Resource.Loading -> {
                    _appListState.value = AppListState(isLoading = true)
                }
                is Resource.Error -> {
                    _appListState.value = AppListState(appError = resource.appError)
                }
            }
        }.launchIn(viewModelScope)
    }
}
