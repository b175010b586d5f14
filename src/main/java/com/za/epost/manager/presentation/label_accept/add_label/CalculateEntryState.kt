/*
 * Carries a calculated integer fee, an optional error and a loading flag.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError

data class CalculateEntryState(
    val fee: Int? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
