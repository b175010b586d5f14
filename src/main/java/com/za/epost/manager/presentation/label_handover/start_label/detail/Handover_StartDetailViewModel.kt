/*
 * Loads the handover detail for one agent and turns its label codes into a checklist that the
 * screen can tick off. At creation the agent id is read from the saved state, and the fetch starts
 * at once when the id parses as an integer. Each emission from the use case replaces the whole
 * state object. The checklist is a separate observable list, which makeCheck updates and allCheck
 * inspects.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.CheckLabel
import com.za.epost.manager.domain.use_case.HandoverStartDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class Handover_StartDetailViewModel @Inject constructor(
    private val handoverStartDetailUseCase: HandoverStartDetailUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _state = mutableStateOf(Handover_StartDetailState())
    val state: State<Handover_StartDetailState> = _state

    /**
     * Rebuilt on each successful load, and makeCheck replaces entries by index.
     */
    val checkLabelList = mutableStateListOf<CheckLabel>()
    var completeLabelList = listOf<String>()
    var agentId = 0

    init {
        Timber.tag("viewModel_handover_start_detail")
            .d("<----- Handover Start Detail ViewModel Init Success ----->")
        val strTmp = savedStateHandle.get<String>("AGENT_ID")
        strTmp?.let {
            Timber.d(it.toString())
            // A missing or non-numeric id leaves agentId at 0 and skips the fetch.
            if (strTmp.toIntOrNull() != null) {
                agentId = strTmp.toInt()
                getHandoverStartDetail()
            }
        }
    }

    fun getHandoverStartDetail() {
        // Each call launches a new collection in viewModelScope, and that collection is cancelled
        // when the ViewModel is cleared.
        handoverStartDetailUseCase(agentId).onEach {
            when (it) {
                is Resource.Success -> {
                    // The list is cleared first, so a repeated load rebuilds it instead of
                    // appending. A null label code becomes an empty tracking code and is never
                    // checked, because nulls were filtered out of the accepted codes.
                    checkLabelList.clear()
                    completeLabelList = it.data?.data?.accepted_labels_codes?.filterNotNull() ?: listOf()
                    // Labels already accepted start out checked
                    it.data?.data?.label_codes?.let {
                        it.forEach { labelCode ->
                            checkLabelList.add(
                                CheckLabel(
                                    trackingCode = labelCode ?: "",
                                    isCheck = completeLabelList.contains(labelCode)
                                )
                            )
                        }
                    }
                    // Building a fresh state drops any earlier error.
                    _state.value =
                        Handover_StartDetailState(handoverStartDetailData = it.data, isLoading = false)
                }

                is Resource.Error -> {
                    _state.value = Handover_StartDetailState(appError = it.appError, isLoading = false)
                }

                is Resource.Loading -> _state.value = Handover_StartDetailState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This only ever sets isCheck to true. An unknown code is ignored, and with duplicate codes
     * only the first match changes.
     */
    fun makeCheck(trackingCode: String) {
        val tmpCheckLabel = checkLabelList.firstOrNull { it.trackingCode == trackingCode }
        tmpCheckLabel?.let {
            val index = checkLabelList.indexOf(tmpCheckLabel)
            checkLabelList[index] =
                checkLabelList[index].copy(isCheck = true, trackingCode = checkLabelList[index].trackingCode)
        }
    }

    /**
     * True when no unchecked label remains, so an empty list also counts as all checked. For
     * example, A checked and B unchecked gives false.
     */
    fun allCheck(): Boolean {
        return null == checkLabelList.firstOrNull { !it.isCheck }
    }

    fun removeError() {
        _state.value = _state.value.copy(appError = null)
    }
}
