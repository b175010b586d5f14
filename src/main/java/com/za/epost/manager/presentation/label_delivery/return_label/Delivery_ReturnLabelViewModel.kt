/*
 * Loads return labels one page at a time through the injected use case, always with a fixed status
 * key, and fetches the first page on creation. Each result from the use case's flow replaces the
 * whole screen state. Successful pages are also appended to a growing snapshot list, and the page
 * counter advances until the last page is reached. Calling getReturnLabelListByPage again fetches
 * the next page, and removeError clears a shown error.
 */
package com.za.epost.manager.presentation.label_delivery.return_label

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
import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Delivery_ReturnLabelViewModel @Inject constructor(private val labelListUseCase: DeliveryLabelListUseCase):
    ViewModel() {

    private val _state: MutableState<Delivery_ReturnLabelState> = mutableStateOf(Delivery_ReturnLabelState())
    val state: State<Delivery_ReturnLabelState> = _state
    private val statusKey = "d_return_count"

    //for paginate list
    var page = 1
    /**
     * Becomes true once the fetched page is greater than or equal to the server's last_page. After
     * that, page stops advancing.
     */
    var endReached = mutableStateOf(false)
    var labelListPaginate: SnapshotStateList<Data> = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_delivery_return").d("<----- Delivery_Return ViewModel Init Success ----->")
        getReturnLabelListByPage()
    }


    fun getReturnLabelListByPage(){
        labelListUseCase(statusKey, page).onEach { result: Resource<LabelList> ->
            when (result) {
                is Resource.Success -> {
                    // A null data list appends nothing, so items from earlier pages stay in the
                    // list.
                    labelListPaginate.addAll(result.data?.data?: listOf())
                    // If meta or last_page is null, neither page nor endReached changes.
                    result.data?.meta?.last_page?.let {
                        // Example: with last_page 3, fetching page 1 sets page to 2, while
                        // fetching page 3 leaves page at 3 and sets endReached.
                        if (page < it){
                            page += 1
                        } else {
                            endReached.value = true
                        }
                    }
                    _state.value =
                        Delivery_ReturnLabelState(
                            labelList = result.data,
                            appError = null,
                            isLoading = false
                        )
                }

                is Resource.Error -> {
                    // Error and loading states set labelList to null, but labelListPaginate keeps
                    // its items.
                    _state.value =
                        Delivery_ReturnLabelState(
                            labelList = null,
                            appError = result.appError,
                            isLoading = false
                        )
                }

                is Resource.Loading -> {
                    _state.value =
                        Delivery_ReturnLabelState(
                            labelList = null,
                            appError = null,
                            isLoading = true
                        )
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Copies the current state, so labelList and isLoading keep their values.
     */
    fun removeError(){
        _state.value = _state.value.copy(
            appError = null
        )
    }
}
