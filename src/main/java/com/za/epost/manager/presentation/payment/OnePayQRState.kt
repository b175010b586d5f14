/*
 * Immutable UI state for the QR request, with an optional KPayQrResponse, an optional AppError and
 * a loading flag.
 */
package com.za.epost.manager.presentation.payment

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.kpay.KPayQrResponse

data class OnePayQRState(
    val response: KPayQrResponse? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
