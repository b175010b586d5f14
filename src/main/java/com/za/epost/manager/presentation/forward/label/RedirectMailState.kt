/*
 * Holds one snapshot of a redirect-mail request: response data, a loading flag, and any error.
 */
package com.za.epost.manager.presentation.forward.label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.forwardMailbagList.RedirectMailResponse

data class RedirectMailState(
    val data: RedirectMailResponse ?= null,
    val isLoading: Boolean = false,
    val appError: AppError ?= null
)
