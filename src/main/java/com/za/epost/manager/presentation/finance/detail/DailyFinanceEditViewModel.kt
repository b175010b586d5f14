/*
 * Loads one daily finance report, holds its entries as an editable list, and submits the edited
 * entries. On creation the numeric ID from saved state starts a load whose results fill state and
 * append the report's entries to reportList. Row handlers change reportList through editAmount and
 * editRemark. A submit copies reportList into requestList via buildRequestList, then
 * summitDailyCount sends it and reports progress in summitDailyCountState, separate from the load
 * state.
 */
package com.za.epost.manager.presentation.finance.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportModel
import com.za.epost.manager.domain.models.response.daily_finance_edit.Report2
import com.za.epost.manager.domain.models.response.daily_finance_edit.ReportTypes
import com.za.epost.manager.domain.use_case.DailyReportDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class DailyFinanceEditViewModel @Inject constructor(
    private val dailyReportDetailUseCase: DailyReportDetailUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this view model writes the screen state; the UI reads it through the read-only state
     * view.
     */
    private val _state = mutableStateOf(DailyFinanceEditDetailState())
    val state: State<DailyFinanceEditDetailState> = _state

    /**
     * Entries shown as rows; each row's position in this list is the index that editAmount and
     * editRemark receive.
     */
    var reportList = mutableStateListOf<ReportTypes>()

    /**
     * Request entries derived from reportList by buildRequestList just before submitting.
     */
    var requestList = mutableStateListOf<Report2>()

    private val _summitDailyState = mutableStateOf(SummitDailyCountState())
    var summitDailyCountState: State<SummitDailyCountState> = _summitDailyState

    /**
     * Report ID used when submitting; it stays 0 if the saved ID is missing or not numeric.
     */
    var id: Int = 0

    init {
        Timber.tag("viewModel_report_sample").d("<----- ReportSample ViewModel Init Success ----->")
        savedStateHandle.get<String>("ID")?.let { id ->
            if (id.toIntOrNull() != null) {
                getDailyEditData(id.toInt())

                this.id = id.toInt()
            }
        }
    }

    /**
     * Each emission replaces the whole state object, so a Loading value clears an earlier detail
     * or error, and a Success clears the loading flag.
     */
    private fun getDailyEditData(id: Int) {
        dailyReportDetailUseCase.dailyCount(id).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _state.value = DailyFinanceEditDetailState(
                        reportDetail = resource.data
                    )

                    Timber.tag("Date").d(resource.data!!.data!!.date)

                    // Entries are appended to whatever reportList already holds rather than
                    // replacing it.
                    resource.data!!.data!!.reports!!.forEach {
                        reportList.add(it!!)
                    }
                }
                is Resource.Error -> {
                    _state.value = DailyFinanceEditDetailState(
                        appError = resource.appError,
                    )
                }
                is Resource.Loading -> {
                    _state.value = DailyFinanceEditDetailState(
                        isLoading = true
                    )
                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    fun summitDailyCount(id: Int, dailyReportModel: DailyReportModel) {
        Timber.tag("requestList").d(dailyReportModel.toString())
        // Results go to summitDailyCountState rather than the load state, so the loaded report
        // detail stays in place while submitting.
        dailyReportDetailUseCase.summitDailyCount(id, dailyReportModel).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _summitDailyState.value = SummitDailyCountState(
                        reportDetail = resource.data
                    )
                }
                is Resource.Loading -> {
                    _summitDailyState.value = SummitDailyCountState(
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    _summitDailyState.value = SummitDailyCountState(
                        appError = resource.appError
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Text that is not a number, such as "" after the field is cleared, leaves the amount empty.
     */
    fun editAmount(index: Int, value: String) {
        // Replacing the element through the list's set makes the change visible to observers of
        // reportList; for example "12.5" stores 12.5f.
        reportList[index] = reportList[index].copy(
            amount = value.toFloatOrNull()
        )

        Timber.tag("edit Amount").d(reportList[index].toString())
    }

    fun editRemark(index: Int, value: String) {
        // Stores the text exactly as typed, including an empty string.
        reportList[index] = reportList[index].copy(
            remark = value
        )

        Timber.tag("edit remark").d(reportList[index].toString())
    }

    /**
     * Uses copy so only the error fields are cleared, keeping loaded data and loading flags in
     * both states.
     */
    fun removeError() {
        _state.value = _state.value.copy(
            appError = null
        )

        _summitDailyState.value = _summitDailyState.value.copy(
            appError = null
        )
    }

    fun buildRequestList() {
        // Rebuild from scratch so repeated submits don't send duplicate entries
        requestList.clear()
        reportList.forEach {
            // A null remark is sent as "", while type_id and amount are copied unchanged, so a
            // cleared amount stays null in the request.
            val report = Report2(
                type_id = it.type_id,
                amount = it.amount,
                remark = it.remark ?: ""
            )

            requestList.add(report)
        }
    }
}
