/*
 * Holds the result of a parcel locker check, plus a loading flag and an error, all empty or false
 * by default.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker

data class CheckLockerState(
    val LockerDetail: ResponseCheckParcelLocker? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null,
)
