/*
 * Holds a pre-print image response, a loading flag and any error; the defaults describe an idle,
 * empty state.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.PrePrintImageResponse

data class SmartEnvelopeLoadState(
    val data: PrePrintImageResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
