/*
 * Loads one daily finance report using the ID in the saved navigation state and turns its income
 * or expense entries into display cards. getDailyReportDetail stores the response in state and
 * rebuilds financeDetailList. setIncome and setOutcome record the chosen type and rebuild the list
 * from the stored report, and the chosen type carries over to later reloads. A missing title shows
 * as "-" and a missing amount as 0.0.
 */
package com.za.epost.manager.presentation.finance.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.use_case.DailyReportDetailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class DailyFinanceDetailViewModel @Inject constructor(
    private val dailyReportDetailUseCase: DailyReportDetailUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state = mutableStateOf(DailyFinanceDetailState())
    val state: State<DailyFinanceDetailState> = _state

    /**
     * Starts as Income, so a load that finishes before any switch shows income cards.
     */
    private val _financeType = mutableStateOf(FinanceType.Income)
    val financeType = _financeType

    val financeDetailList = mutableStateListOf<FinanceDetailCard>()
    /**
     * Keeps the route ID as text; it stays empty when the ID is missing or not a whole number.
     */
    var id: String = ""

    init {
        Timber.tag("viewModel_report_chaw").d("<----- ReportChaw ViewModel Init Success ----->")
        val saveId = savedStateHandle.get<String>("ID")
        // An ID such as "12" loads report 12, while "abc" or a missing value loads nothing.
        if (saveId?.toIntOrNull() != null) {
            getDailyReportDetail(saveId.toInt())
            id = saveId
        }
    }

    fun getDailyReportDetail(id: Int) {
        dailyReportDetailUseCase(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Success rebuilds the list from income; a reload with Outcome selected
                    // switches it to expense below.
                    financeDetailList.clear()
                    result.data?.data?.reports?.income?.forEach { income ->
                        financeDetailList.add(
                            FinanceDetailCard(
                                income.mm_title ?: "-",
                                income.amount ?: 0.0
                            )
                        )
                    }
                    _state.value = DailyFinanceDetailState(reportDetail = result.data)
                    if (_financeType.value == FinanceType.Outcome) setOutcome()
                }
                is Resource.Error -> {
                    // Error and Loading replace state entirely and drop reportDetail, so setIncome
                    // and setOutcome leave financeDetailList unchanged until the next success.
                    _state.value = DailyFinanceDetailState(appError = result.appError)
                }
                is Resource.Loading -> {
                    _state.value = DailyFinanceDetailState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun removeError() {
        _state.value = _state.value.copy(appError = null)
    }

    fun setIncome() {
        _financeType.value = FinanceType.Income
        // Without a loaded report only the type changes, and the current cards stay as they are.
        if (state.value.reportDetail != null) {
            financeDetailList.clear()
            state.value.reportDetail?.data?.reports?.income?.forEach { income ->
                financeDetailList.add(
                    FinanceDetailCard(
                        income.mm_title ?: "-",
                        income.amount ?: 0.0
                    )
                )
            }
        }
    }

    fun setOutcome() {
        _financeType.value = FinanceType.Outcome
        if (state.value.reportDetail != null) {
            financeDetailList.clear()
            state.value.reportDetail?.data?.reports?.expense?.forEach { outcome ->
                financeDetailList.add(
                    FinanceDetailCard(
                        outcome.mm_title ?: "-",
                        outcome.amount ?: 0.0
                    )
                )
            }
        }
    }

}
