/*
 * Snapshot of a LabelDetail lookup for the UI: the detail, a loading flag, or an AppError, all
 * empty by default.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail

data class SearchTCState(
    val searchResult: LabelDetail? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
