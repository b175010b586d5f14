/*
 * Loads pending delivery labels page by page from the use case and exposes them to Compose. Each
 * call to getPendingLabelListByPage collects one flow. Successful pages are appended to
 * labelListPaginate, and page advances until meta.last_page is reached, when endReached turns
 * true. The state object is replaced on every emission, so each emission reports only loading,
 * success or an error.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class Delivery_PendingLabelViewModel @Inject constructor(private val labelListUseCase: DeliveryLabelListUseCase): ViewModel() {

    private val _state = mutableStateOf(Delivery_PendingLabelState())
    val state: State<Delivery_PendingLabelState> = _state

    private val statusKey = "d_delivery_pending_count"
    var page = 1
    var endReached = mutableStateOf(false)
    var labelListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_delivery_pending").d("<----- Delivery_Pending ViewModel Init Success ----->")
        // Fetches the first page as soon as the ViewModel is created.
        getPendingLabelListByPage()
    }

    fun getPendingLabelListByPage() {
        labelListUseCase(statusKey, page).onEach { result ->
            when(result){
                is Resource.Success -> {
                    result.data?.data?.let { labelListPaginate.addAll(it) }
                    result.data?.meta?.last_page?.let {
                        // With last_page 3, the first three calls fetch pages 1, 2 and 3. After
                        // the third call page stays 3 and endReached becomes true.
                        if (page < it) {
                            page += 1
                        } else {
                            endReached.value = true
                        }
                    }
                    // labelList holds only the latest page, while the accumulated rows live in
                    // labelListPaginate.
                    _state.value = Delivery_PendingLabelState(labelList = result.data)
                }

                is Resource.Error -> {
                    _state.value = Delivery_PendingLabelState(
                        appError = result.appError
                    )
                }

                is Resource.Loading -> {
                    _state.value = Delivery_PendingLabelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError(){
        // Clears only the error and keeps the list and loading flag as they are.
        _state.value = _state.value.copy(appError = null)
    }
}
