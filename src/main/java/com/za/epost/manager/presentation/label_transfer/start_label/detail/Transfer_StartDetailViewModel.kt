/*
 * Shows one agent's label transfer start detail as a checklist of tracking codes. The agent id and
 * status come from saved navigation arguments, and a numeric id starts a load that fills the
 * checklist, checking each code already among the accepted codes. Adding a code goes through the
 * add use case, and on success the matching entry is checked; addTransferLabel also reloads, which
 * rebuilds the list from the response. Export results go to a separate state so they never
 * overwrite the detail state, and removeError clears the errors in both.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.AddTransferLabelData
import com.za.epost.manager.domain.models.CheckLabel
import com.za.epost.manager.domain.use_case.AddTransferLabelUseCase
import com.za.epost.manager.domain.use_case.HandoverStartDetailUseCase
import com.za.epost.manager.presentation.label_accept.detail.sections.RemarkState

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class Transfer_StartDetailViewModel @Inject constructor(
    private val handoverStartDetailUseCase: HandoverStartDetailUseCase,
    private val addTransferLabelUseCase: AddTransferLabelUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state = mutableStateOf(Transfer_StartDetailState())
    val state: State<Transfer_StartDetailState> = _state

    /**
     * Entries are replaced with copies rather than changed in place, so Compose observers of this
     * snapshot list see every change.
     */
    val checkLabelList: SnapshotStateList<CheckLabel> = mutableStateListOf<CheckLabel>()
    /**
     * Accepted codes from the last successful load, with nulls dropped; used to decide which
     * entries start checked.
     */
    var completeLabelList = listOf<String>()
    var status = ""

    private val _exportState = mutableStateOf(RemarkState())
    val exportState: State<RemarkState> = _exportState

    /**
     * Stays 0 when AGENT_ID is missing or not numeric, and in that case init skips the initial
     * load.
     */
    var agentId = 0

    init {
        Timber.tag("viewModel_handover_start_detail")
            .d("<----- Handover Start Detail ViewModel Init Success ----->")
        savedStateHandle.get<String>("AGENT_ID")?.let { agentId ->
            Timber.d(agentId.toString())
            // For example, "12" sets agentId to 12 and loads, while "abc" gives null and nothing
            // loads.
            if (agentId.toIntOrNull() != null) {
                this@Transfer_StartDetailViewModel.agentId = agentId.toInt()
                getHandoverStartDetail()
            }
        }
        savedStateHandle.get<String>("PARAM_STATUS")?.let { status ->
            Timber.d(status.toString())
            this@Transfer_StartDetailViewModel.status = status
        }
    }

    private fun getHandoverStartDetail() {
        // Each emission builds a fresh state, so Loading drops the earlier data and Error drops
        // the loaded detail.
        this.handoverStartDetailUseCase(agentId).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    val data = resource.data
                    Log.d("datalist", data.toString())
                    _state.value = Transfer_StartDetailState(handoverStartDetailData = data)
                    // Clearing before refilling keeps a reload from duplicating entries.
                    checkLabelList.clear()
                    completeLabelList = data?.data?.accepted_labels_codes?.filterNotNull() ?: listOf()
                    val checkList = data?.data?.label_codes?.map {
                        // A null code becomes an empty tracking code; for example, label_codes
                        // ["A","B"] with accepted ["B"] gives A unchecked and B checked.
                        CheckLabel(it ?: "", completeLabelList.contains(it))
                    } ?: listOf()
                    checkList.forEach {
                        checkLabelList.add(it)
                    }
                }

                is Resource.Error -> {
                    _state.value = Transfer_StartDetailState(appError = resource.appError)
                }

                is Resource.Loading -> {
                    _state.value = Transfer_StartDetailState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun makeCheck(trackingCode: String) {
        // Only the first entry with this code is updated, and a code not in the list is ignored.
        val checkLabel = checkLabelList.find {
            it.trackingCode == trackingCode
        }
        checkLabel?.let { label ->
            val index = checkLabelList.indexOf(label)
            // Assigning a new element, not mutating the old one, is what notifies the snapshot
            // list.
            checkLabelList[index] = checkLabelList[index].copy(
                trackingCode = checkLabelList[index].trackingCode,
                isCheck = true
            )
        }
    }

    // True when no checked label with this tracking code exists yet.
    fun isCheck(trackingCode: String): Boolean {
        return checkLabelList.none {
            it.trackingCode == trackingCode && it.isCheck
        }
    }

    fun allCheck(): Boolean {
        // Returns true for an empty list, such as before the first load finishes.
        return checkLabelList.all { it.isCheck }
    }

    fun addTransferLabel(trackingCode: String) {
        val labelData = AddTransferLabelData(trackingCode)
        this.addTransferLabelUseCase(labelData).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The entry is checked locally at once, and the reload that follows rebuilds
                    // the list from the server's accepted codes.
                    makeCheck(labelData.tracking_code)
                    getHandoverStartDetail()
                }

                is Resource.Error -> {
                    // copy keeps the loaded detail on error, unlike addLabel, which replaces the
                    // whole state.
                    _state.value = _state.value.copy(appError = resource.appError, isLoading = false)
                }

                is Resource.Loading -> {
                    _state.value = _state.value.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike addTransferLabel, this passes agentId and does not reload, so on success only the
     * local check mark changes.
     */
    fun addLabel(trackingCode: String) {
        val labelData = AddTransferLabelData(trackingCode)
        this.addTransferLabelUseCase.addLabel(agentId,labelData).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    makeCheck(labelData.tracking_code)
                }

                is Resource.Error -> {
                    _state.value = Transfer_StartDetailState(appError = resource.appError)
                }

                is Resource.Loading -> {
                    _state.value = Transfer_StartDetailState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun exportHandOver() {
        this.handoverStartDetailUseCase.exportHandOver(agentId).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _exportState.value = RemarkState(resource.data)
                }

                is Resource.Error -> {
                    _exportState.value = RemarkState(appError = resource.appError)
                }

                is Resource.Loading -> {
                    _exportState.value = RemarkState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        // Both states are cleared so a dismissed error does not show again from either one.
        _exportState.value = _exportState.value.copy(appError = null)
        _state.value = _state.value.copy(appError = null)
    }
}
