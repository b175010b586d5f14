/*
 * Holds one snapshot of a ReturnResponse request for the UI: the result, a loading flag, or an
 * error, all empty by default.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.ReturnResponse

data class ChangeWeightState(
    val searchResult: ReturnResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
