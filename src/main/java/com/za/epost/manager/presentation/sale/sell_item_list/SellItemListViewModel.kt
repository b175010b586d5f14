/*
 * Loads the sale items for a key taken from saved state and publishes loading, error and success
 * as Compose state. It also keeps a searchable view and a cart of chosen items with counts. On
 * success, the loaded items fill both fullList and searchList. Search then filters fullList into
 * searchList, and the cart methods look items up in fullList, so those calls need a successful
 * load first. The cart is reassigned on every change rather than edited in place, so observers of
 * selectedList see each update.
 */
package com.za.epost.manager.presentation.sale.sell_item_list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.domain.models.response.stamp_list.Data
import com.za.epost.manager.domain.use_case.SellItemListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class SellItemListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sellItemListUseCase: SellItemListUseCase,
) : ViewModel() {
    /**
     * Only this class writes the state; the UI reads it through the read-only state below.
     */
    private val _state = mutableStateOf(SellItemListState())
    val state: State<SellItemListState> = _state

    /**
     * Stays null until a Success arrives and is never filtered, so a search can always fall back
     * to the whole list.
     */
    private val fullList = mutableStateOf<List<Data>?>(null)
    var searchList = mutableStateOf<List<Data>?>(null)
    var selectedList = mutableStateOf<MutableList<CartItem?>?>(null)
    var itemName = mutableStateOf("")

    init {
        Timber.tag("viewModel_stamp_list").d("<----- Stamp List ViewModel Init Success ----->")
        // Without this key nothing is loaded and every list stays null.
        savedStateHandle.get<String>("SALE_ITEM_KEY")?.let {
            itemName.value = TextUtils.toMMSellItemType(it)
            getStampList(it)
        }

    }

    private fun getStampList(key: String) {
        // Each emission replaces the whole state, and collection runs in viewModelScope, so it
        // stops when the ViewModel is cleared.
        sellItemListUseCase(key).onEach {
            when (it) {
                is Resource.Success -> {
                    it.data
                    _state.value = SellItemListState(
                        sellItemList = it.data,
                        appError = null,
                        isLoading = false
                    )
                    // Both lists take the newly loaded items, so a reload also drops any active
                    // search result.
                    searchList.value = _state.value.sellItemList?.data
                    fullList.value = _state.value.sellItemList?.data
                }

                is Resource.Error -> {
                    // An error clears sellItemList in the state but leaves searchList and fullList
                    // holding whatever was loaded before.
                    _state.value = SellItemListState(
                        sellItemList = null,
                        appError = it.appError,
                        isLoading = false
                    )
                }

                is Resource.Loading -> _state.value = SellItemListState(
                    sellItemList = null,
                    appError = null,
                    isLoading = true
                )
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // copy keeps the list and loading flag and clears only the error.
        _state.value = _state.value.copy(appError = null)
    }

    fun searchStamp(query: String) {
        Timber.tag("query").d(query)
        // The match on item_name_mm is a case-sensitive substring test, so the query "ab" keeps
        // "xaby" but not "XABY".
        if (query.isNotEmpty()) {
            searchList.value = fullList.value?.filter { it.item_name_mm!!.contains(query) }
            Timber.d(searchList.value.toString())
        } else {
            searchList.value = fullList.value
        }

    }

    fun addToSelectedList(id: Int, count: Int) {
        val itemFromSelectedList = selectedList.value?.find { item -> item?.data?.id == id }
        Timber.d(itemFromSelectedList.toString())
        // Without an existing entry for this id, a new cart entry is added; with one, its count is
        // replaced, not summed.
        if (itemFromSelectedList == null) {
            if (selectedList.value == null) {
                selectedList.value =
                    mutableListOf(
                        CartItem(
                            data = fullList.value!!.first { item -> item.id == id },
                            count = count
                        )
                    )
            } else {
                // Adding to a copy and assigning it gives selectedList a new value, so observers
                // of selectedList are notified.
                selectedList.value = selectedList.value!!.toMutableList().apply {
                    add(
                        CartItem(
                            data = fullList.value!!.first { item -> item.id == id },
                            count = count
                        )
                    )
                }
            }
        } else {
            // Replace the existing entry for this id with one holding the new count
            val indexToRemove = selectedList.value!!.indexOf(selectedList.value!!.first { item -> item?.data?.id == id })
            // The replacement is appended at the end, so updating A to 3 in [A×1, B×2] gives [B×2,
            // A×3].
            selectedList.value = selectedList.value!!.toMutableList().apply {
                removeAt(indexToRemove)
                add(
                    CartItem(
                        data = fullList.value!!.first { item -> item.id == id },
                        count = count
                    )
                )
            }
        }
        selectedList.value?.forEach { Timber.d("${it!!.data.item_name_mm} -- ${it.count}X") }
    }

    fun removeFromSelectedList(id: Int) {
        val itemFromSelectedList = selectedList.value?.find { item -> item?.data?.id == id }
        // Removing an id that is not in the cart only logs and leaves the list unchanged.
        if (itemFromSelectedList != null) {
            // Assigning a filtered copy gives selectedList a new value, as the adds do.
            selectedList.value =
                selectedList.value!!.filterNot { it?.data?.id == id }.toMutableList()
        } else {
            Timber.wtf("item not found to remove!!!")
        }
    }

    /**
     * Each price is parsed from a string, and a null or unparsable price counts as 0. For example,
     * "1.5"×3 plus "2"×1 gives 6.5, which rounds to 7.
     */
    fun getTotalPriceFromSelectedList(): Int {
        var totalPrice = 0f
        selectedList.value?.forEach { item ->
            val price = item?.data?.price?.toFloatOrNull() ?: 0f  // Convert and handle null as 0
            totalPrice += price * item!!.count  // Multiply by count and add to total
        }
        return totalPrice.roundToInt()
    }


}
