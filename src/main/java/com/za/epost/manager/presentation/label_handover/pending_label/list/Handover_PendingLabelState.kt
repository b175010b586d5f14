/*
 * Holds the pending-label screen's agent list, current error and loading flag as one immutable
 * snapshot.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.agentList.AgentList

data class Handover_PendingLabelState (
    val agentList: AgentList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
