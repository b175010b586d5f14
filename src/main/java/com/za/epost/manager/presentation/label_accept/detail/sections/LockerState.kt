/*
 * Immutable UI state for a locker request: the returned detail, a loading flag, and any error. The
 * defaults describe an idle, empty state.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.ResponseAddPercelLocker

data class LockerState(
    val LockerDetail: ResponseAddPercelLocker? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
