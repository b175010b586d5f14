/*
 * Loads a cod list page by page from the use case and keeps two views of it. State holds only the
 * latest result, error or loading flag, while codListPaginate builds up the items of every page
 * loaded so far. Each call to getEmoListByPage requests the current page and, on success, appends
 * that page's items. It then moves page forward or, once the meta's last_page is reached, sets
 * endReached. page and the list are not kept per type, so a new type starts fresh only after
 * clear.
 */
package com.za.epost.manager.presentation.cod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.codList.Data
import com.za.epost.manager.domain.use_case.CodListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class CodViewModel @Inject constructor(
  private val codListUseCase: CodListUseCase
) : ViewModel() {
  private val _state: MutableState<CodState> = mutableStateOf(CodState())

  val state: State<CodState> = _state

  /**
   * Next page to request, starting at 1, and it only advances after a successful load below
   * last_page.
   */
  var page: Int = 1

  var endReached: MutableState<Boolean> = mutableStateOf(false)

  var codListPaginate: SnapshotStateList<Data> = mutableStateListOf()

  /**
   * page is read when the call is made, so calls made before a success arrives all request the
   * same page.
   */
  fun getEmoListByPage(type: String) {
    codListUseCase.invoke(type, page).onEach { result ->
      when (result) {
        is Resource.Success -> {
          // Replaces the whole state, which drops any earlier error or loading flag.
          _state.value = CodState(codList = result.data)
          val list = codListPaginate
          // A missing data array counts as an empty page, but meta is still checked after it.
          var elements = result.data?.data
          if (elements == null) {
            elements = emptyList()
          }
          list.addAll(elements)
          val codList = result.data
          if (codList != null) {
            val meta = codList.meta
            if (meta != null) {
              val lastPage = meta.last_page
              // If meta or last_page is null, neither page nor endReached changes, so the next
              // call asks for the same page again.
              if (lastPage != null) {
                // move to the next page until the last one has been loaded
                if (page < lastPage) {
                  page++
                } else {
                  endReached.value = true
                }
              }
            }
          }
        }
        is Resource.Error -> _state.value = CodState(appError = result.appError)
        is Resource.Loading -> _state.value = CodState(isLoading = true)
      }
    }.launchIn(viewModelScope)
  }

  /**
   * Keeps the list and the loading flag and only clears the error.
   */
  fun removeError() {
    _state.value = _state.value.copy(appError = null)
  }

  /**
   * Empties the list and goes back to the first page, so the next load starts the list again.
   */
  fun clear() {
    codListPaginate.clear()
    page = 1
    endReached.value = false
  }

  init {
    Timber.tag("viewModel_cod").d("<----- Cod ViewModel Init Success ----->")
  }
}
