package com.za.epost.manager.presentation.finance.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.dailyReportDetail.DailyReportDetail

/**
 * State holder for daily finance detail screen
 * 
 * @param reportDetail The loaded detailed report information
 * @param appError Any error that occurred during loading
 * @param isLoading Whether data is currently being loaded
 */
data class DailyFinanceDetailState(
    val reportDetail: DailyReportDetail? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
