package com.za.epost.manager.presentation.finance.daily_finance

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.dailyReportList.DailyReportList

/**
 * State holder for daily finance management screen
 * 
 * @param reportList The loaded list of daily finance reports
 * @param appError Any error that occurred during loading
 * @param isLoading Whether data is currently being loaded
 */
data class DailyFinanceState(
    val reportList: DailyReportList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
