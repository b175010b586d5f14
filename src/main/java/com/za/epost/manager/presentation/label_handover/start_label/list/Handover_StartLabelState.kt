/*
 * Holds the state of the handover start list screen: the agent list response, an error to show,
 * and a loading flag.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList

data class Handover_StartLabelState(
    val fatAgentList: FatAgentList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
