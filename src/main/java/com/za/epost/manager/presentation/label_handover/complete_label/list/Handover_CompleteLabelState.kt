/*
 * Holds one snapshot of the completed-handover screen: the last fetched response, any error and a
 * loading flag.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.list

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList

data class Handover_CompleteLabelState(val fatAgentList: FatAgentList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false)
