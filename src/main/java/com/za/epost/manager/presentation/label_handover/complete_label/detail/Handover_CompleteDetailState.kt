/*
 * Immutable snapshot of the detail screen: the fetched handover data, an error, or a loading flag,
 * all defaulting to empty.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData

data class Handover_CompleteDetailState(
    val handoverStartDetailData: HandoverStartDetailData ?= null,
    val appError: AppError ?= null,
    val isLoading: Boolean = false
)
