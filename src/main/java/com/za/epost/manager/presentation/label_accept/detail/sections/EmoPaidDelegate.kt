/*
 * Holds UI state for an EMO load: the response, a loading flag and an error, all empty by default.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.emoList.EMOResponse

data class EmoPaidDelegate(
    val emoPaidDelegate: EMOResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
