package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.insuranceAmount.InsurancrAmountResponse

/**
 * UI state for the insurance amount; response is null before any result.
 */
data class InsuranceState(
    val response: InsurancrAmountResponse?=null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
