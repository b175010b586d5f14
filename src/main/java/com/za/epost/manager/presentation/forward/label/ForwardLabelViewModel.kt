/*
 * Backs a screen that looks up an item by tracking code and collects a three-part address (number,
 * street, ward). searchResultByCode collects a use-case flow in viewModelScope and maps each
 * Resource emission onto a Compose State holding a SearchTCState, raising isSuccess once a
 * non-null result arrives. Each address field is held as a TextFieldState that its on...Enter
 * method rewrites on every entry, and validate re-runs all three checks before setting validated.
 * removeError clears the appError of the search, redirect and branch states together, and clear
 * resets the address fields.
 */
package com.za.epost.manager.presentation.forward.label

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

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ForwardLabelViewModel @Inject constructor(
    private val forwardLabelUseCase: ForwardLabelUseCase,
    private val branchListUseCase: BranchListUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    var isLoading = mutableStateOf(false)
    var isSuccess = mutableStateOf(false)

    /**
     * Private mutable holder exposed read-only as searchState, so only this ViewModel can replace
     * the search state.
     */
    private var _searchState = mutableStateOf(SearchTCState())
    val searchState: State<SearchTCState> = _searchState

    var id : String = ""
    var trackingCode : String = ""
    var source_name : String = ""
    var source_address : String = ""

    var tracking = mutableStateOf("")
    private var _branchState = mutableStateOf(BranchState())
    var isBranchListLoading = mutableStateOf(false)
    var isBrandchSuccess = mutableStateOf(false)
    val branchState: State<BranchState> = _branchState
    val branchList = mutableStateListOf<BranchVO>()
    private var _forwardMailState = mutableStateOf(RedirectMailState())
    var status = mutableStateOf(false)

    private val _noState = mutableStateOf(TextFieldState())
    val noState: State<TextFieldState> = _noState

    private val _streetState = mutableStateOf(TextFieldState())
    val streetState: State<TextFieldState> = _streetState

    private val _wardState = mutableStateOf(TextFieldState())
    val wardState: State<TextFieldState> = _wardState

    var validated = mutableStateOf(false)

    fun searchResultByCode(trackingCode: String) {
        // Each call starts its own collection tied to viewModelScope, so it is cancelled when the
        // ViewModel is cleared; every emission replaces the whole SearchTCState rather than
        // merging into it.
        forwardLabelUseCase(trackingCode).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _searchState.value = SearchTCState(searchResult = result.data)
                    // isSuccess is only ever set to true here, so a later empty or failed search
                    // leaves it true.
                    if (result.data != null){
                        isSuccess.value = true
                    }
                }
                is Resource.Error -> {
                    // An error replaces the state, so any earlier searchResult is dropped along
                    // with the loading flag.
                    _searchState.value = SearchTCState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _searchState.value = SearchTCState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError(){
        // copy keeps each state's other fields, such as loaded data, and drops only the error.
        _searchState.value = _searchState.value.copy(appError = null)
        _forwardMailState.value = _forwardMailState.value.copy(appError = null)
        _branchState.value = _branchState.value.copy(appError = null)
    }

    private fun getBranchListByType() {
        branchListUseCase(true, null).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _branchState.value = BranchState(branchList = result.data)
                    result.data?.forEach {
                        branchList.add(
                            BranchVO(
                                name = it.name_mm.toString(),
                                id = it.id!!,
                                type = it.type.toString(),
                                location_info_mm = it.location_info_mm.toString(),
                                postcode = it.postcode.toString(),
                                flight = it.flight!!,
                                express_check = it.express!!
                            )
                        )
                    }
                    isBrandchSuccess.value = true
                }
                is Resource.Error -> {
                    _branchState.value = BranchState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _branchState.value = BranchState(isLoading = true)
                }
            }

        }.launchIn(viewModelScope)
    }

    fun onNoEnter(value: String) {
        // Input that is empty after trimming, for example "   ", gets a fixed error message and no
        // text; otherwise the value is stored untrimmed, so " 12 " is kept as " 12 ".
        if (value.trim().trimIndent().isEmpty()) {
            _noState.value = TextFieldState(error = "\u1021\u1019\u103e\u1010\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
        } else {
            _noState.value = TextFieldState(text = value)
        }
    }

     fun onStreetEnter(value: String) {
        // Same blank check as onNoEnter, with the street field's own fixed message.
        if (value.trim().trimIndent().isEmpty()) {
            _streetState.value = TextFieldState(error = "\u101c\u1019\u103a\u1038\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
        } else {
            _streetState.value = TextFieldState(text = value)
        }
    }

    fun onWardEnter(value: String) {
        // Same blank check as onNoEnter, with the ward field's own fixed message.
        if (value.trim().trimIndent().isEmpty()) {
            _wardState.value = TextFieldState(error = "\u101b\u1015\u103a\u1000\u103d\u1000\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
        } else {
            _wardState.value = TextFieldState(text = value)
        }
    }

    fun validate() {
        // Re-running each check on the stored text turns a field that was never filled in into an
        // error, and rewrites a valid field as a fresh state with no error.
        onNoEnter(_noState.value.text)
        onStreetEnter(_streetState.value.text)
        onWardEnter(_wardState.value.text)
        // validated is true only when none of the three fields holds an error after these checks.
        validated.value = _noState.value.error.isEmpty() &&
                _streetState.value.error.isEmpty() &&
                _wardState.value.error.isEmpty()
    }

    fun clear() {
        // Resets all three fields to new states flagged clear, which drops both their text and
        // their errors.
        _noState.value = TextFieldState(clear = true)
        _streetState.value = TextFieldState(clear = true)
        _wardState.value = TextFieldState(clear = true)
    }
}
