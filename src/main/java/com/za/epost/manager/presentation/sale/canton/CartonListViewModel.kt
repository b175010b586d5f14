/*
 * Loads carton inventory page by page through the injected use case and exposes it to Compose.
 * Each call to getCartonListByPage collects one flow for the current page. Loading, error and
 * success each replace the state. A success also appends that page's rows to itemListPaginated,
 * then either advances page or sets endReached. Init fetches page one, so later calls request the
 * pages after it.
 */
package com.za.epost.manager.presentation.sale.canton

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList
import com.za.epost.manager.domain.use_case.InventorySaleListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class CartonListViewModel @Inject constructor(
    private val inventorySaleListUseCase: InventorySaleListUseCase
):ViewModel() {
    private val _state: MutableState<CartonListState> = mutableStateOf(CartonListState())
    val state: State<CartonListState> = _state

    /**
     * Sale-list type sent to the use case with every page request.
     */
    private val typeKey = "carton"

    /**
     * Next page to request; it only moves forward after a success, e.g. page 2 with last_page 3
     * becomes 3.
     */
    var page = 1
    var endReached: MutableState<Boolean> = mutableStateOf(false)
    var itemListPaginated: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_canton_list").d("<----- Canton List ViewModel Init Success ----->")
        getCartonListByPage()
    }

    fun getCartonListByPage() {

        inventorySaleListUseCase(typeKey,page)
            .onEach { result: Resource<InventorySaleList> ->
                when (result) {
                    is Resource.Success -> {

                        _state.value =
                            CartonListState(
                                itemList = result.data,
                                appError = null,
                                isLoading = false
                            )

                        // Appending, not replacing, accumulates every loaded page; a null body
                        // adds nothing.
                        itemListPaginated.addAll(result.data?.data?: emptyList())
                        // advance to the next page, or stop once the last page has been loaded
                        result.data?.meta?.last_page?.let {
                            if (page < it) {
                                page++
                            }else{
                                endReached.value = true
                            }
                        }


                    }
                    is Resource.Error -> {
                        // Error and loading rebuild the whole state, dropping the previous page's
                        // itemList.
                        _state.value = CartonListState(appError = result.appError)
                    }
                    is Resource.Loading -> {
                        _state.value = CartonListState(isLoading = true)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Copies the state so itemList and isLoading survive while only the error is cleared.
     */
    fun removeError() {
        _state.value = _state.value.copy(
            appError = null
        )
    }

    /**
     * Empties the accumulated rows only; page and endReached keep their values.
     */
    fun clear() {
        itemListPaginated.clear()
    }

}
