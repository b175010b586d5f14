/*
 * Loads daily finance reports one page at a time into a growing list. getCompleteLabelListByPage
 * appends each returned page to reportListPaginate and then advances page or sets endReached,
 * while state reflects only the latest response, loading flag or error. clear resets paging so the
 * next load starts again from page 1.
 */
package com.za.epost.manager.presentation.finance.daily_finance

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.response.dailyReportList.Data
import com.za.epost.manager.domain.use_case.DailyReportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class DailyFinanceViewModel @Inject constructor(private val dailyReportUseCase: DailyReportUseCase) :
    ViewModel() {
    private val _state = mutableStateOf(DailyFinanceState())
    val state: State<DailyFinanceState> = _state
    var page = 1
    var endReached = mutableStateOf(false)
    var reportListPaginate = mutableStateListOf<Data>()

    init {
        Timber.tag("viewModel_report_chaw").d("<----- ReportChaw ViewModel Init Success ----->")
    }

    fun getCompleteLabelListByPage() {
        // Each call starts a new collection in viewModelScope, so its Loading, Success and Error
        // results replace state one after another.
        dailyReportUseCase(page).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // State holds just the latest page; rows from earlier pages survive only in
                    // reportListPaginate.
                    _state.value = DailyFinanceState(reportList = result.data)
                    reportListPaginate.addAll(result.data?.data ?: emptyList())
                    // With last_page 3, a success on page 1 sets page to 2 and a success on page 3
                    // sets endReached; when meta or last_page is null, neither changes.
                    if (result.data?.meta?.last_page != null) {
                        if (page < result.data!!.meta!!.last_page!!) {
                            page += 1
                        } else {
                            endReached.value = true
                        }
                    }

                }
                is Resource.Error -> {
                    _state.value = DailyFinanceState(appError = result.appError)

                }
                is Resource.Loading -> {
                    _state.value = DailyFinanceState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }


    fun removeError() {
        _state.value = _state.value.copy(appError = null)
    }

    /**
     * Resets the list and paging, so the next load starts again from the first page.
     */
    fun clear() {
        reportListPaginate.clear()
        page = 1
        endReached.value = false
    }

}
