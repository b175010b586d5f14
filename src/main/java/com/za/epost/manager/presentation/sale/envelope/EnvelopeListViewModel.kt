/*
 * Fetches envelope-type sale inventory page by page and exposes it to Compose as observable state.
 * Each call collects the use case's resource flow in the view model scope: every emission replaces
 * the status snapshot, successes append items to the paginated list, and page and endReached track
 * progress.
 */
package com.za.epost.manager.presentation.sale.envelope

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.domain.use_case.InventorySaleListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class EnvelopeListViewModel @Inject constructor(
   private val inventorySaleListUseCase: InventorySaleListUseCase
) : ViewModel() {

   private val _state = mutableStateOf(EnvelopeListState())
   val state: State<EnvelopeListState> = _state

   private val typeKey = "envelope"
   /**
    * Page for the next request; it only advances after a success, so a failed load retries the
    * same page.
    */
   var page = 1
   var endReached = mutableStateOf(false)
   var itemListPaginated = mutableStateOf<List<Data>>(listOf())

   init {
      Timber.tag("viewModel_envelope_list").d("<----- Envelope List ViewModel Init Success ----->")
      getEnvelopeListByPage()
   }

   fun getEnvelopeListByPage(){
      inventorySaleListUseCase(typeKey, page).onEach {
         when(it){
            is Resource.Success -> {
               _state.value = EnvelopeListState(itemList = it.data)
               // Appends, so earlier pages stay; a null body adds nothing.
               itemListPaginated.value += it.data?.data ?: emptyList()
               // Advance to the next page until the last page is reached
               it.data?.meta?.last_page?.let { lastPage ->
                  if (page < lastPage){
                     // With last_page 3, successes on pages 1 and 2 advance page, and page 3's
                     // success sets endReached.
                     page++
                  } else {
                     endReached.value = true
                  }
               }
            }
            is Resource.Error -> {
               _state.value = EnvelopeListState(appError = it.appError)
            }
            is Resource.Loading -> {
               _state.value = EnvelopeListState(isLoading = true)
            }
         }
      }.launchIn(viewModelScope)
   }

   /**
    * Copies the snapshot, clearing only the error.
    */
   fun removeError() {
      _state.value =
         _state.value.copy(appError = null)
   }

}
