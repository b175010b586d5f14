/*
 * Immutable snapshot of the pending detail screen: the loaded list, any error, and separate
 * loading and exporting flags, which default to null and false.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.agentLabelList.AgentLabelList

data class Handover_PendingDetailState(
    val agentLabelList: AgentLabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
    val isExporting: Boolean = false,
)
