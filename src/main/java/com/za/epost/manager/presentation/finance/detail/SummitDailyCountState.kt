/*
 * Holds the daily finance report screen's state: the loaded report, any error, and whether a load
 * is running.
 */
package com.za.epost.manager.presentation.finance.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyAccountSuccessResponse

data class SummitDailyCountState(
    val reportDetail: DailyAccountSuccessResponse? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
