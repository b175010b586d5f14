/*
 * Immutable snapshot of the international label request: the latest response, an error, or a
 * loading flag, all empty by default.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.internationalLabelList.InternationalLabelList

data class Accept_PendingInternationalLabelState(
    val labelList : InternationalLabelList? = null,
    val appError : AppError? = null,
    val isLoading : Boolean = false,
)
