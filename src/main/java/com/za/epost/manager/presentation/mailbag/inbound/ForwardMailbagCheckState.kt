/*
 * Holds the result of a forward-mailbag check for the UI: the response, any error and a loading
 * flag.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.forward.ForwardMaibagResponse

data class ForwardMailbagCheckState (
    val response: ForwardMaibagResponse ?= null,
    val appError: AppError?= null,
    val isLoading : Boolean = false
)
