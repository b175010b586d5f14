/*
 * Loads smart envelope sales page by page into Compose state, starting at construction. Each fetch
 * collects the use case's Resource flow in viewModelScope, replacing state and appending
 * successful pages to itemListPaginated.
 */
package com.za.epost.manager.presentation.sale.smart_envelope

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.domain.use_case.InventorySaleListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SmartEnvelopeListViewModel
@Inject
constructor(private val inventorySaleListUseCase: InventorySaleListUseCase) : ViewModel() {

  private val _state = mutableStateOf(SmartEnvelopeListState())
  val state: State<SmartEnvelopeListState> = _state
  // Type value sent with every list request.
  private val typeKey: String = "smart_envelope"
  // Page to request next; it starts at 1 and only moves forward after a successful response that
  // reports a higher last_page.
  var page: Int = 1
  var endReached = mutableStateOf(false)
  var itemListPaginated = mutableStateOf(listOf<Data>())

  init {
    Timber.tag("viewModel_smart_envelope_list")
        .d("<----- Smart Envelope List ViewModel Init Success ----->")
    getSmartEnvelopeListByPage()
  }

  fun getSmartEnvelopeListByPage() {
    inventorySaleListUseCase(type = typeKey, page = page)
        .onEach { result ->
          when (result) {
            is Resource.Success -> {
              _state.value =
                  SmartEnvelopeListState(itemList = result.data, appError = null, isLoading = false)
              // Appends rather than replaces, so items from earlier pages stay listed; a null body
              // adds nothing.
              itemListPaginated.value += result.data?.data.orEmpty()
              // Move to the next page, or mark the end once the last page is loaded
              result.data?.meta?.last_page?.let {
                // With last_page 3, loading page 1 or 2 moves page to 2 or 3, and loading page 3
                // leaves it and sets endReached; a missing last_page changes neither.
                if (page < it) {
                  page++
                } else {
                  endReached.value = true
                }
              }
            }
            is Resource.Error -> {
              // Loading and Error set itemList to null, but itemListPaginated keeps the pages
              // already loaded.
              _state.value = SmartEnvelopeListState(
                itemList = null, appError = result.appError, isLoading = false)
            }
            is Resource.Loading -> {
              _state.value = SmartEnvelopeListState(itemList = null, appError = null, isLoading = true)
            }
          }
        }
        .launchIn(viewModelScope)
  }

  fun removeError() {
    _state.value = _state.value.copy(appError = null)
  }
}
