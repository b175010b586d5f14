/*
 * Backs a screen that redirects a mail item to a new address. On creation it copies navigation
 * arguments from SavedStateHandle into plain string fields and starts loading the branch list,
 * which it converts into BranchVO entries in an observable list. searchResultByCode and
 * redirectMail each collect a Resource flow from ForwardLabelUseCase in viewModelScope, mirroring
 * Loading, Success and Error into a Compose state plus separate boolean flags. The house number,
 * street and ward inputs each hold a TextFieldState, which validate re-checks before it sets
 * validated, while removeError and clear reset error and input states.
 */
package com.za.epost.manager.presentation.forward.label

import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.BranchListUseCase
import com.za.epost.manager.domain.use_case.ForwardLabelUseCase
import com.za.epost.manager.presentation.app_start.fetch_api.BranchState
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.scan_label.SearchTCState
import com.za.epost.manager.presentation.label_accept.smart_envelope.BranchVO
import com.za.epost.manager.presentation.mailbag.inbound.MailbagItemState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DetailForwardLabelViewModel @Inject constructor(
    private val forwardLabelUseCase: ForwardLabelUseCase,
    private val branchListUseCase: BranchListUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    // search
    var isLoading = mutableStateOf(false)
    /**
     * Set true after a successful search and false after a failed one; a Loading emission leaves
     * it as it was.
     */
    var isSuccess = mutableStateOf(false)
    private val  _searchState = mutableStateOf(SearchTCState())
    val searchState: State<SearchTCState> = _searchState

    //param nsv
    var id = ""
    /**
     * These fields start as "" and are overwritten in init only when the matching argument key is
     * present; the trackingCode parameter of searchResultByCode and redirectMail shadows this
     * field rather than reading it.
     */
    var trackingCode = ""
    var source_postcode = ""
    var source_township = ""
    var dest_postcode = ""
    var dest_township = ""
    var source_name = ""
    var source_address = ""
    var dest_name = ""
    var dest_address = ""
    var sender_phone = ""
    var dest_phone = ""
    var tracking = mutableStateOf("")

    //branch
    private val  _branchState = mutableStateOf(BranchState())
    var isBranchListLoading = mutableStateOf(false)
    var isBrandchSuccess = mutableStateOf(false)
    val branchState: State<BranchState> = _branchState
    /**
     * Filled only by getBranchListByType, which appends on each Success emission without clearing
     * the list first.
     */
    val branchList = mutableStateListOf<BranchVO>()
    var selectedMMpostTsp = mutableStateOf("")
    var predictionMMpostTsp = mutableListOf<BranchVO>()

    //selected Info
    var selectedMMPOstTspId = mutableStateOf(0)
    var selectedInfo_mm = mutableStateOf("")
    var selectedPostcode = mutableStateOf("")
    var selectedPostFlight = mutableStateOf(false)
    var selectedExpress_check = mutableStateOf(false)


    //mailbag
    var isRedirectMailLoading = mutableStateOf(false)
    private val  _forwardMailState = mutableStateOf(MailbagItemState())
    var forwardMailState: State<MailbagItemState> = _forwardMailState
    /**
     * Becomes true only when the redirect result's success flag is exactly true; no method here
     * sets it back to false.
     */
    var isForwardSuccess = mutableStateOf(false)
    var status = mutableStateOf(false)

    private val _noState = mutableStateOf(TextFieldState())
    val noState: State<TextFieldState> = _noState

    private val _streetState = mutableStateOf(TextFieldState())
    val streetState: State<TextFieldState> = _streetState

    private val _wardState = mutableStateOf(TextFieldState())
    val wardState: State<TextFieldState> = _wardState
    /**
     * Written only by validate, and true only when all three address inputs have empty error
     * strings.
     */
    var validated = mutableStateOf(false)

    init{
        Timber.tag("viewModeMailBagDetail").d("<-----Mail Bag Detail ViewModel Init Success ----->")
        // Each key is read as a nullable String, so a missing key leaves the field at its ""
        // default.
        savedStateHandle.get<String>("ID")?.let{
            Timber.d(it.toString())
            id = it
        }
        savedStateHandle.get<String>("TRACKING_CODE")?.let{
            Timber.d(it.toString())
            trackingCode = it
        }
        savedStateHandle.get<String>("PARAM_SOURCE_POSTCODE")?.let{
            Timber.d(it.toString())
            source_postcode = it
        }
        savedStateHandle.get<String>("PARAM_SOURCE_TOWNSHIP")?.let{
            Timber.d(it.toString())
            source_township = it
        }
        savedStateHandle.get<String>("PARAM_DEST_POSTCODE")?.let{
            Timber.d(it.toString())
            dest_postcode = it
        }
        savedStateHandle.get<String>("PARAM_DEST_TOWNSHIP")?.let{
            Timber.d(it.toString())
            dest_township = it
        }
        savedStateHandle.get<String>("PARAM_SOURCE_NAME")?.let{
            Timber.d(it.toString())
            source_name = it
        }
        savedStateHandle.get<String>("PARAM_SOURCE_ADDRESS")?.let{
            Timber.d(it.toString())
            source_address = it
        }
        savedStateHandle.get<String>("PARAM_DEST_NAME")?.let{
            Timber.d(it.toString())
            dest_name = it
        }
        savedStateHandle.get<String>("PARAM_DEST_ADDRESS")?.let{
            Timber.d(it.toString())
            dest_address = it
        }
        savedStateHandle.get<String>("SENDER_PHONE")?.let{
            Timber.d(it.toString())
            sender_phone = it
        }
        savedStateHandle.get<String>("DESTINATION_PHONE")?.let{
            Timber.d(it.toString())
            dest_phone = it
        }
        // Called last in init, so branch loading starts as soon as the ViewModel is created,
        // independent of any search.
        getBranchListByType()
    }

    fun searchResultByCode(trackingCode: String){
        // isLoading is raised before the flow is collected and lowered only on Success or Error; a
        // Loading emission changes searchState alone.
        isLoading.value = true
        forwardLabelUseCase(trackingCode).onEach { result ->
            when(result){
                is Resource.Success -> {
                    isLoading.value = false
                    // Each emission replaces the whole SearchTCState, so a new result drops any
                    // earlier error and an error drops any earlier result.
                    _searchState.value = SearchTCState(searchResult = result.data)
                    Log.d("tCode",result.data.toString())
                    isSuccess.value = true
                }
                is Resource.Error ->{
                    Log.d("error",result.appError.toString())
                    isSuccess.value = false
                    isLoading.value = false
                    _searchState.value = SearchTCState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _searchState.value = SearchTCState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun redirectMail(context: Context, trackingCode: String, dest_postcode: String, dest_no: String,dest_street: String,dest_quarter: String){
        isRedirectMailLoading.value = true
        forwardLabelUseCase.redirectMail(trackingCode,dest_postcode,dest_no,dest_street,dest_quarter).onEach { result ->
            when (result){
                is Resource.Success->{
                    isRedirectMailLoading.value = false
                    _forwardMailState.value = MailbagItemState(mailbagItem = result.data)
                    // data is asserted non-null here, and a false or null success flag leaves
                    // isForwardSuccess unchanged while the item is still stored in
                    // forwardMailState.
                    if (result.data!!.success == true){
                        isForwardSuccess.value = true
                    }

                }
                is Resource.Loading->{
                    _forwardMailState.value = MailbagItemState(isLoading = true)
                }
                is Resource.Error->{
                    isRedirectMailLoading.value = false
                    _forwardMailState.value = MailbagItemState(appError = result.appError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError(){
        // copy keeps every other field, so only appError is cleared and any loaded result or
        // branch list stays in place.
        _searchState.value = _searchState.value.copy(appError = null)
        _forwardMailState.value = _forwardMailState.value.copy(appError = null)
        _branchState.value = _branchState.value.copy(appError = null)
    }

    private fun getBranchListByType(){
        // A null type and a status of true are passed unchanged to branchListUseCase; how they
        // filter the list is decided there.
        val type: String? = null
        val status = true
        branchListUseCase(status,type).onEach {
            when(it){
                is Resource.Success->{
                    _branchState.value = BranchState(branchList = it.data)
                    // Logs the first branch of the returned list.
                    Log.d("Tsp","${it.data!![0]}")

                    // Each branch becomes a BranchVO; the string templates turn a null name_mm,
                    // type, location_info_mm or postcode into the text "null", while id, flight
                    // and express are asserted non-null.
                    _branchState.value.branchList?.forEach {
                        branchList.add(
                            BranchVO(
                                "${it.name_mm}",
                                it.id!!,
                                "${it.type}",
                                "${it.location_info_mm}",
                                "${it.postcode}",
                                it.flight!!,
                                it.express!!
                            )
                        )
                    }

                    // Set on success only; an Error emission updates branchState but leaves this
                    // flag as it was.
                    isBrandchSuccess.value = true
                }
                is Resource.Error->{
                    // Replacing the state with an error-only BranchState drops any previously
                    // loaded branchList from branchState, though entries already added to the
                    // observable branchList remain.
                    _branchState.value = BranchState(appError = it.appError)

                }
                is Resource.Loading->{
                    _branchState.value = BranchState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
    fun onNoEnter(value: String){
        // trim strips surrounding whitespace, so input such as "   " is treated as empty and gets
        // the error; either branch replaces the whole TextFieldState rather than copying it.
        if (value.trim().trimIndent().isEmpty()){
            _noState.value = TextFieldState(error = "\u1021\u1019\u103e\u1010\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
            return
        }else{
            _noState.value = TextFieldState(text = value)
        }


    }

    fun onStreetEnter(value: String){
        if (value.trim().trimIndent().isEmpty()){
            _streetState.value = TextFieldState(error = "\u101c\u1019\u103a\u1038\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
            return
        }else{
            _streetState.value = TextFieldState(text = value)
        }


    }

    fun onWardEnter(value: String){
        if (value.trim().trimIndent().isEmpty()){
            _wardState.value = TextFieldState(error = "\u101b\u1015\u103a\u1000\u103d\u1000\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
            return
        }else{
            _wardState.value = TextFieldState(text = value)
        }


    }

    fun validate(){
        // Re-running the three handlers on the current text means a field the user never touched
        // is checked now and gets its error set if blank.
        onNoEnter(_noState.value.text)
        onStreetEnter(_streetState.value.text)
        onWardEnter(_wardState.value.text)


        // Example: number "12", street "" and ward "5" make onStreetEnter store a non-empty error,
        // so the list is [true, false, true], all returns false and validated becomes false.
        val hasError = listOf(
            _noState.value.error.isEmpty(),
            _streetState.value.error.isEmpty(),
            _wardState.value.error.isEmpty(),
        ).all{ it}
        validated.value = hasError
    }

    fun clear(){
        // Each input is replaced by a fresh state with clear set, so its text and error fall back
        // to the TextFieldState defaults.
        _noState.value = TextFieldState(clear = true)
        _streetState.value = TextFieldState(clear = true)
        _wardState.value = TextFieldState(clear = true)
    }
}
