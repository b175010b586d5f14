/*
 * Immutable snapshot of the domestic label request: the latest response, an error, or a loading
 * flag.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Accept_PendingLabelState(
    val labelList : LabelList? = null,
    val appError : AppError? = null,
    val isLoading : Boolean = false,
)
