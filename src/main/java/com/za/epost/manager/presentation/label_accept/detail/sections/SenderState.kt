/*
 * Holds the sender section's screen state: the loaded return response, a loading flag and an
 * optional error.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.ReturnResponse

data class SenderState(
    val returnDetail: ReturnResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
