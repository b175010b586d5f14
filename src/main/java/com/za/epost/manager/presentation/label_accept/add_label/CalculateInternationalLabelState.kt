/*
 * Carries an international fee calculation response, an optional error and a loading flag; every
 * field defaults to null or false.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.internationnalFee.CalculateFeeResponse

data class CalculateInternationalLabelState(
    val calculateFee: CalculateFeeResponse? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
