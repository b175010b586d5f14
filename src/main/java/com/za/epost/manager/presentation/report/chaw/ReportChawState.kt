/*
 * Immutable report state whose defaults mean idle: not loading, no error, not succeeded.
 */
package com.za.epost.manager.presentation.report.chaw

import com.za.epost.manager.common.AppError

data class ReportChawState (
    val success: Boolean = false,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
