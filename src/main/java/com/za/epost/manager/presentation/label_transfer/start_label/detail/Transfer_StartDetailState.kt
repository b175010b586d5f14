/*
 * Immutable UI state for the transfer start-detail screen: optional detail data, an optional
 * error, and loading and exporting flags, all defaulting to null or false.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData

data class Transfer_StartDetailState(
    val handoverStartDetailData: HandoverStartDetailData? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
    val isExporting: Boolean = false
)
