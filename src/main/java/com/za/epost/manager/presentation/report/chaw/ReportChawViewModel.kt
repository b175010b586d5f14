/*
 * A Hilt-created ViewModel whose constructor receives a DailyReportUseCase; the class declares no
 * state or members of its own.
 */
package com.za.epost.manager.presentation.report.chaw

import androidx.lifecycle.ViewModel
import com.za.epost.manager.domain.use_case.DailyReportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportChawViewModel @Inject constructor(
    private val dailyReportUseCase: DailyReportUseCase
) : ViewModel() {

}
