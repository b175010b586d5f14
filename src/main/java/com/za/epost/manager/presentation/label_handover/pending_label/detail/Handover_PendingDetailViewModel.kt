/*
 * Drives a screen for one agent's pending handover labels. On creation it reads the agent id from
 * saved navigation state, loads that agent's labels and copies them into a checklist of tracking
 * codes. Each use-case flow is collected in viewModelScope, and its Loading, Error and Success
 * results are written to the Compose state. Adding a label marks the matching checklist entry once
 * the add succeeds, and a successful export raises a separate flag. Both later calls send the
 * agentId stored at init, so they use 0 if the id was missing or not numeric.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.AddLabelData
import com.za.epost.manager.domain.models.CheckLabel
import com.za.epost.manager.domain.use_case.AddHandoverPendingLabelUseCase
import com.za.epost.manager.domain.use_case.ExportHandoverPendingLabelUseCase
import com.za.epost.manager.domain.use_case.HandoverPendingDetailUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Handover_PendingDetailViewModel @Inject constructor(
    private val handoverPendingDetailUseCase: HandoverPendingDetailUseCase,
    private val addHandoverPendingLabelUseCase: AddHandoverPendingLabelUseCase,
    private val exportHandoverPendingLabelUseCase: ExportHandoverPendingLabelUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel(){
    private val _state = mutableStateOf(Handover_PendingDetailState())
    val state: State<Handover_PendingDetailState> = _state

    /**
     * Entries are only appended when the load succeeds and are switched to checked by makeCheck;
     * nothing in this class removes them.
     */
    val checkLabelList = mutableStateListOf<CheckLabel>()
    val exportSuccess = mutableStateOf(false)

    /**
     * Stays 0 unless AGENT_ID parses as an integer; export and add send this value.
     */
    var agentId: Int = 0


    init {
        Timber.tag("viewModel_handover_pending_detail").d("<----- Accept_Pending ViewModel Init Success ----->")
        savedStateHandle.get<String>("AGENT_ID")?.let { billParam ->
            Timber.d(billParam.toString())
            // A non-numeric id such as "12a" gives null, so nothing loads and state keeps its
            // default.
            billParam.toIntOrNull()?.let { result ->
                agentId = result
                getHandoverPendingDetail(agentId = result)
            }
        }
    }


    private fun getHandoverPendingDetail(agentId: Int){
        handoverPendingDetailUseCase.invoke(agentId = agentId)
            .onEach { result ->
                when(result) {
                    is Resource.Success -> {
                        // A null tracking code becomes an empty string, and a null scanned flag
                        // becomes unchecked.
                        result.data?.forEach { checkLabel ->
                            checkLabelList.add(
                                CheckLabel(
                                    trackingCode = checkLabel.tracking_code ?: "",
                                    isCheck = checkLabel.scanned ?: false
                                )
                            )
                        }
                        // The fourth constructor flag is set true only by the export's Loading
                        // branch.
                        _state.value = Handover_PendingDetailState(result.data, null, false, false)
                    }
                    is Resource.Error -> {
                        _state.value = Handover_PendingDetailState(null, result.appError, false, false)
                    }
                    is Resource.Loading -> {
                        _state.value = Handover_PendingDetailState(null, null, true, false)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun exportHandoverPendingLabel() {
        exportHandoverPendingLabelUseCase.invoke(agentId = agentId)
            .onEach { result ->
                when(result) {
                    is Resource.Success -> {
                        exportSuccess.value = true
                    }
                    is Resource.Error -> {
                        _state.value = Handover_PendingDetailState(null, result.appError, false, false)
                    }
                    is Resource.Loading -> {
                        _state.value = Handover_PendingDetailState(null, null, false, true)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun addHandoverPendingLabel(trackingCode: String){
        val data = AddLabelData(agentId = agentId, tracking_code = trackingCode)

        addHandoverPendingLabelUseCase.invoke(addLabelData = data)
            .onEach { result ->
                when(result) {
                    is Resource.Success -> {
                        // Marks the code that was just sent; a code not in the checklist changes
                        // nothing.
                        makeCheck(data.tracking_code)
                        // The Loading branch already replaced the state with null data, so this
                        // copy keeps data null; from here on, the checklist holds the labels.
                        _state.value = _state.value.copy(isLoading = false)
                    }
                    is Resource.Error -> {
                        _state.value = Handover_PendingDetailState(null, result.appError, false, false)
                    }
                    is Resource.Loading -> {
                        _state.value = Handover_PendingDetailState(null, null, true, false)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun makeCheck(trackingCode: String) {
        // find returns the first entry with this code, and indexOf then locates that same entry.
        val checkLabelItem = checkLabelList.find { it.trackingCode == trackingCode}
        checkLabelItem?.let { result ->
            val index = checkLabelList.indexOf(result)
            // Assigning a new copy through the snapshot list, rather than changing the object in
            // place, lets Compose observers see the change.
            checkLabelList[index] = checkLabelList[index].copy(isCheck = true)
        }
    }

    /**
     * An empty checklist returns true.
     */
    fun allCheck():Boolean = checkLabelList.all { it.isCheck }

    // True unless a label with this tracking code is already checked
    fun isCheck(trackingCode: String):Boolean = if(checkLabelList.none {
            (it.trackingCode == trackingCode && it.isCheck)
    }) true else false

    fun removeError(){
        // Clears only the error and keeps data and both flags as they are.
        _state.value = _state.value.copy(appError = null)
    }
}
