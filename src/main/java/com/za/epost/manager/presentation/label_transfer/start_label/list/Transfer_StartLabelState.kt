/*
 * Bundles one FatAgentList response, any AppError and a loading flag; each defaults to null or
 * false.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList

data class Transfer_StartLabelState(
    val fatAgentList: FatAgentList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
