/*
 * Runs a sale of inventory items and exposes its progress as Compose state. The buyer comes from
 * the saved navigation arguments when the view model is built, and it is reused for every sale
 * call. Each emission from the use case's flow replaces the whole state with a fresh
 * ItemCheckoutState that holds only the invoice, the error or the loading flag, so earlier fields
 * are dropped. removeError puts back the default empty state.
 */
package com.za.epost.manager.presentation.sale.item_checkout

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.SellInventoryItemUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ItemCheckoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sellInventoryItemUseCase: SellInventoryItemUseCase
) : ViewModel() {

    private val _state = mutableStateOf(ItemCheckoutState())
    val state: State<ItemCheckoutState> = _state

    /**
     * Stays empty when the navigation argument is absent, and that empty value is then passed to
     * the use case.
     */
    var buyerString = ""

    init {
        savedStateHandle.get<String>("PARAM_BUYER_ARGUMENT")?.let {
            Timber.d(it.toString())
            buyerString = it
        }
    }

    fun sellInventoryItems(items: String, subtotal: Double) {
        // Each call starts a new collection in viewModelScope, and later calls do not cancel
        // earlier ones, so overlapping sales all write to the same state.
        sellInventoryItemUseCase(items,buyerString,subtotal).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _state.value = ItemCheckoutState(invoice = result.data)
                }
                is Resource.Error -> {
                    _state.value = ItemCheckoutState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _state.value = ItemCheckoutState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        _state.value = ItemCheckoutState()
    }

}
