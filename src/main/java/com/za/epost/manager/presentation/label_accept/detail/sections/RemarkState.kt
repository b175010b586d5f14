/*
 * Holds the remark section's screen state: the loaded remarks response, a loading flag and an
 * optional error.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.RemarksResponse

data class RemarkState(
    val remarkDetail: RemarksResponse? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
