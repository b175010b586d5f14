/*
 * Fetches labels for one fixed status key, one page at a time, and exposes them to Compose. Each
 * call to getFailLabelListByPage, first made from init, collects the use case flow in
 * viewModelScope. Every emission replaces state. A success also appends rows to labelListPaginate
 * and either advances page or sets endReached. removeError clears only the error.
 */
package com.za.epost.manager.presentation.label_delivery.fail_label

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.labelList.Data
import com.za.epost.manager.domain.use_case.DeliveryLabelListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Delivery_FailLabelViewModel @Inject constructor(
    private val labelListUseCase: DeliveryLabelListUseCase
): ViewModel(){
    private val _state = mutableStateOf(Delivery_FailLabelState())
    val state: State<Delivery_FailLabelState> = _state

    private val statusKey = "d_fail_deliver_count"

    // page
    var page = 1
    /**
     * Becomes true once the loaded page reaches the server's last page; nothing here resets it.
     */
    var endReached = mutableStateOf(false)
    var labelListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_delivery_fail").d("<----- Delivery_Fail ViewModel Init Success ----->")
        getFailLabelListByPage()
    }



    fun getFailLabelListByPage(){
        labelListUseCase.invoke(statusKey, page).onEach { result ->
            when(result){
                is Resource.Loading ->{
                    // Replaces the whole state, so the previous labelList and error are dropped
                    // while loading.
                    _state.value = Delivery_FailLabelState(isLoading = true)
                }
                is Resource.Success ->{

                    val data = result.data?.data ?: listOf()
                    // Appends rather than replaces, so rows from earlier pages stay; an absent
                    // data list adds nothing.
                    labelListPaginate.addAll(data)

                    // pagination
                    result.data?.let {
                        // With last_page 3, loading page 1 moves page to 2, while loading page 3
                        // leaves page at 3 and sets endReached; if meta or last_page is null,
                        // neither changes.
                        it.meta?.last_page?.let { meta_last_page_num ->
                            if(page < meta_last_page_num){
                                page++
                            }else{
                                endReached.value = true
                            }
                        }
                    }

                    // State keeps only the latest page's response; accumulated rows live in
                    // labelListPaginate.
                    _state.value = Delivery_FailLabelState(labelList = result.data)
                }
                is Resource.Error ->{
                    _state.value = Delivery_FailLabelState(appError = result.appError)
                }
            }

        }.launchIn(viewModelScope)
    }


    fun removeError(){
        // copy keeps labelList and isLoading unchanged.
        _state.value = _state.value.copy(
            appError = null
        )
    }


}
