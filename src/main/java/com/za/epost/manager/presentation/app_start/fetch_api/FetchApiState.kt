/*
 * Success and loading flags plus an optional error, all false or null at first.
 */
package com.za.epost.manager.presentation.app_start.fetch_api

import com.za.epost.manager.common.AppError

data class FetchApiState(
    val success: Boolean = false,
    val isLoading:Boolean =false,
    val appError: AppError? = null
)
