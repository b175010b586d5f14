/*
 * Screen state for loading a daily report: the loaded detail, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.finance.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportEditDetail

data class DailyFinanceEditDetailState (
    val reportDetail: DailyReportEditDetail? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
