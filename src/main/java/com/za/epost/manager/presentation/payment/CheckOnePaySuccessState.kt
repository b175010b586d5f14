/*
 * Immutable UI state holding an optional KPayQrResponse, an optional AppError and a loading flag,
 * with every field empty or false by default.
 */
package com.za.epost.manager.presentation.payment

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.kpay.KPayQrResponse

data class CheckOnePaySuccessState(
    val response: KPayQrResponse? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
