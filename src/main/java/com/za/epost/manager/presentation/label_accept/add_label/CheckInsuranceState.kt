/*
 * Carries an insurance check response in respone, an optional error and a loading flag; the
 * response is null until one is set.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.CheckInsuranceResponse

data class CheckInsuranceState(
    val respone: CheckInsuranceResponse?=null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
