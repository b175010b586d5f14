/*
 * Loads handover detail for one agent and keeps a checkable list of its label codes. On creation,
 * the AGENT_ID saved-state value is parsed, and a numeric id triggers the fetch. Each emission
 * from the use case replaces the whole screen state. The label list is rebuilt on success, with
 * codes already accepted pre-checked. The screen then marks labels through makeCheck and asks
 * allCheck whether every label is done.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail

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
class Handover_CompleteDetailViewModel @Inject constructor(
    private val handoverStartDetailUseCase: HandoverStartDetailUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state =
        mutableStateOf(Handover_CompleteDetailState())
    val state: State<Handover_CompleteDetailState> = _state
    /**
     * Compose snapshot list, so adding, clearing or replacing an entry triggers recomposition.
     */
    val checkLabelList = mutableStateListOf<CheckLabel>()
    // Tracking codes already accepted; their labels start out checked
    var completeLabelList = listOf<String>()
    /**
     * Stays 0 when AGENT_ID is missing or not numeric, and then nothing is fetched.
     */
    var agentId = 0

    init {
        Timber.tag("viewModel_handover_start_detail")
            .d("<----- Handover Start Detail ViewModel Init Success ----->")
        savedStateHandle.get<String>("AGENT_ID")
            ?.also { it ->
                Timber.d(it.toString())
                // "12" becomes agent 12 and starts the fetch; "abc" gives null and is skipped.
                if (it.toIntOrNull()!=null){
                    agentId =  it.toInt()
                    getHandoverStartDetail()

                }


            }

    }

    fun getHandoverStartDetail() {
        // Every call starts another collection in viewModelScope, and the job is not kept, so
        // earlier collections keep running.
        handoverStartDetailUseCase.invoke(agentId).onEach {
            when (it) {
                is Resource.Success -> {
                    val data = it.data
                    // Cleared first so a repeated fetch does not append duplicates.
                    checkLabelList.clear()
                    completeLabelList = it.data?.data?.accepted_labels_codes?.filterNotNull()?: emptyList()
                    // With label_codes ["A1","B2"] and accepted ["A1"], A1 starts checked and B2
                    // unchecked; a null code becomes "" and is never checked.
                    data?.data?.label_codes?.forEach { trackingCode ->
                        checkLabelList.add(
                            CheckLabel(
                                trackingCode = trackingCode?: "",
                                isCheck = completeLabelList.contains(trackingCode
                                )
                            )


                        )




                    }


                    _state.value = Handover_CompleteDetailState(
                        handoverStartDetailData = data
                    )


                }

                is Resource.Loading -> {
                    // A new state rather than a copy, so loading drops any earlier data and error.
                    _state.value = Handover_CompleteDetailState(
                        isLoading = true
                    )
                }

                is Resource.Error -> {
                    _state.value = Handover_CompleteDetailState(
                        appError = it.appError
                    )
                }
            }
        }.launchIn(viewModelScope)


    }

    fun makeCheck(trackingCode: String) {
        // Only the first entry with this code is marked; an unknown code gives -1 and is ignored.
        val index = checkLabelList.indexOfFirst { it.trackingCode == trackingCode }
        if (index > -1) {
            // Replaced with a copy, so the state list sees a change.
            checkLabelList[index] = checkLabelList[index].copy(
                isCheck = true
            )
        }
    }

    fun allCheck(): Boolean {
        // True for an empty list as well.
        return checkLabelList.all {
            it.isCheck
        }
    }

    fun removeError(){
        // Copies the state, so data and loading flag are kept.
        _state.value = state.value.copy(
            appError = null
        )
    }

}
