/*
 * Holds the input and submission state for a single label's emergency delivery, shown through
 * Compose State objects. At construction it copies navigation arguments from the SavedStateHandle
 * into plain string fields. Two text-field states hold the receiver name and phone: each edit runs
 * a blank check, and validate re-runs both checks to set the validated flag.
 * deliveredEmergencyLabel collects the use case's Resource flow into delEmergencyState and raises
 * isDelSuccess on success; removeError clears only the error afterwards.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.EmergencyDeliverLabelModel
import com.za.epost.manager.domain.use_case.HelpScanUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.login.CODClearanceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class HelpScanDetailViewModel @Inject constructor(
   savedStateHandle: SavedStateHandle,
   private var helpScanUseCase: HelpScanUseCase,
):ViewModel() {

   /**
    * These are filled once in init from saved-state arguments; a missing key leaves the field as
    * an empty string.
    */
   var trackingCode = ""
   var destName=""
   var destPhone=""
   var status= ""
   var labelId =""
   var acceptId =""
   var statusChange =""

   private val _otherReceiverNameState = mutableStateOf(TextFieldState())
   val otherReceivcerNameState: State<TextFieldState> = _otherReceiverNameState

   private val _receiverPhoneState = mutableStateOf(TextFieldState())
   val receiverPhoneState: State<TextFieldState> = _receiverPhoneState

   /**
    * Set only by validate; it is true when neither the name nor the phone state carries an error.
    */
   var validated = mutableStateOf(false)

   private val _delEmergencyState = mutableStateOf(CODClearanceState())
   var delEmergencyState: State<CODClearanceState> = _delEmergencyState

   /**
    * Set to true on a Success emission and never reset in this class.
    */
   var isDelSuccess = mutableStateOf(false)

   init {
      Timber.tag("viewModel_Detail_Emo_outbound").d("<----- Detail Emo Outbound ViewModel Init Success ----->")
      // A key may be absent, and then the let block is skipped, so a screen opened without a given
      // argument still builds the ViewModel.
      savedStateHandle.get<String>("TRACKING_CODE")?.let {
         Timber.d(it)
         trackingCode=it
      }
      savedStateHandle.get<String>("PARAM_ACCEPT_ID")?.let {
         Timber.d(it)
         acceptId=it
      }
      savedStateHandle.get<String>("ID")?.let {
         Timber.d(it)
         labelId=it
      }
      savedStateHandle.get<String>("DESTINATION_NAME")?.let {
         Timber.d(it)
         destName=it
      }
      savedStateHandle.get<String>("DESTINATION_PHONE")?.let {
         Timber.d(it)
         destPhone=it
      }
      savedStateHandle.get<String>("PARAM_STATUS")?.let {
         Timber.d(it)
         status=it
      }
   }


   fun onReceiverNameEnter(value: String){
      Log.d("Data", " $value ")
      // Input made only of whitespace, such as "  ", counts as blank and replaces the state with
      // one holding only the error message.
      if (value.trim().trimIndent().isEmpty()) {
         _otherReceiverNameState.value = TextFieldState(
            error = " \u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!"
         )
      } else {
         // Non-blank input is stored untrimmed in a fresh TextFieldState, which also drops any
         // earlier error.
         _otherReceiverNameState.value = TextFieldState(
            text = value
         )
      }
   }

   fun onReceiverPhoneEnter(value: String){
      if (value.trim().trimIndent().isEmpty()) {
         _receiverPhoneState.value = TextFieldState(
            error = " \u101c\u1000\u103a\u1001\u1036\u101e\u1030\u104f\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!"
         )
      } else {
         _receiverPhoneState.value = TextFieldState(
            text = value
         )
      }
   }

   fun validate() {
      // Passing the stored text back through the handlers sets an error on any field that is still
      // blank, so the check below sees current errors.
      onReceiverNameEnter(_otherReceiverNameState.value.text)
      onReceiverPhoneEnter(_receiverPhoneState.value.text)

      validated.value = _otherReceiverNameState.value.error.isEmpty() &&
              _receiverPhoneState.value.error.isEmpty()
   }

   /**
    * The labelId parameter shadows the String property of the same name. Each emission replaces
    * the whole state, so Loading drops an earlier response or error. Collection runs in
    * viewModelScope and stops when the ViewModel is cleared.
    */
   fun deliveredEmergencyLabel(labelId :Int, emergencyDeliverLabelModel: EmergencyDeliverLabelModel){
      helpScanUseCase.invoke(labelId,emergencyDeliverLabelModel).onEach {
         when(it){
            is Resource.Success -> {
               _delEmergencyState.value = CODClearanceState(response = it.data)
               isDelSuccess.value = true
            }
            is Resource.Loading -> {
               _delEmergencyState.value = CODClearanceState(isLoading = true)
            }
            is Resource.Error -> {
               _delEmergencyState.value = CODClearanceState(appError = it.appError)
            }
         }
      }.launchIn(viewModelScope)
   }

   /**
    * Only appError is cleared through copy, so response and isLoading stay as they were.
    */
   fun removeError() {
      _delEmergencyState.value = _delEmergencyState.value.copy(appError = null)
   }
}
