/*
 * Holds one immutable snapshot of loading the app list. It carries the response, a loading flag or
 * an error.
 */
package com.za.epost.manager.presentation.others.po_box

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.AppListResponse

data class AppListState(
    val data: AppListResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
