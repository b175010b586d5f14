/*
 * Holds a smart envelope calculation response together with a loading flag and any error, all
 * empty by default.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.SmartEnvelopeCalculateResponse

data class SmartEnvelopeFlightCalculateState(
    val data: SmartEnvelopeCalculateResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
