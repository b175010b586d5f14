/*
 * Holds the state for entering a mailbag label and looking up a tracking code, shown through
 * Compose State objects. onNewMailbagEnter runs a blank check on each edit, and validate re-runs
 * it on the stored text to set the validated flag. searchTrackingCode collects the use case's
 * Resource flow in viewModelScope and turns each emission into a new SearchState.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.SearchResultUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.scan_label.SearchState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HelpScanViewModel @Inject constructor(
        private var searchResultUseCase: SearchResultUseCase,
        savedStateHandle : SavedStateHandle
):ViewModel() {

   private val _newMailbagState = mutableStateOf(TextFieldState())
   val newMailbagState: State<TextFieldState> = _newMailbagState

   var trackingCode = mutableStateOf("")

   var validated = mutableStateOf(false)

   private val _searchResultState = mutableStateOf(SearchState())
   val searchResultState: State<SearchState> = _searchResultState

   var searchSuccess = mutableStateOf(false)


   fun onNewMailbagEnter(value: String){
      Log.d("Data", " $value ")
      // Whitespace-only input counts as blank; the state then holds only the error and drops the
      // typed text.
      if (value.trim().trimIndent().isEmpty()) {
         _newMailbagState.value = TextFieldState(
            error = "Please Enter Mailbag Label!"
         )
      } else {
         // Non-blank input is kept untrimmed, and the new state has no error.
         _newMailbagState.value = TextFieldState(
            text = value
         )
      }
   }

   fun validate() {
      onNewMailbagEnter(_newMailbagState.value.text)
      // This is true only if the re-check above left no error, meaning the stored label is not
      // blank.
      validated.value = _newMailbagState.value.error.isEmpty()
   }

   fun searchTrackingCode(trackingCode :String){
      Log.d("trackingCode",trackingCode.toString())
      // Each emission replaces searchResultState as a whole, so a Loading and then a Success
      // leaves only the result, with isLoading back at its default.
      searchResultUseCase.invoke(trackingCode).onEach {
         when(it){
            is Resource.Success ->{
               val data = it.data
               // searchSuccess is set on success and reset only by the screen when it navigates, so
               // a later error or loading state keeps it true.
               searchSuccess.value = true
               _searchResultState.value = SearchState(searchResult = it.data)
            }
            is Resource.Error ->{
               _searchResultState.value = SearchState(appError = it.appError)
            }
            is Resource.Loading ->{
               _searchResultState.value = SearchState(isLoading = true)
            }
         }
      }.launchIn(viewModelScope)
   }
   /**
    * Only appError is cleared, so searchResult and isLoading keep their current values.
    */
   fun removeError() {
      _searchResultState.value = _searchResultState.value.copy(appError = null)
   }


}
