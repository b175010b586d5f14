/*
 * Holds the handover detail screen state: the loaded detail data, an error to show, and a loading
 * flag.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.handoverStartDetailData.HandoverStartDetailData

data class Handover_StartDetailState(
    val handoverStartDetailData: HandoverStartDetailData? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
