/*
 * Bundles a ReturnResponse, any AppError and a loading flag; each defaults to null or false.
 */
package com.za.epost.manager.presentation.login

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.ReturnResponse

data class CODClearanceState(
    val response: ReturnResponse? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
