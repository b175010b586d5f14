/*
 * Carries a boolean check result in respone, plus an optional error and a loading flag.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError

data class CheckFlight(
    val respone:  Boolean = false,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
