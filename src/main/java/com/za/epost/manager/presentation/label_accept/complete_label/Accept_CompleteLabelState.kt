/*
 * Holds the domestic list snapshot; each emission replaces it whole, so list, error and loading
 * never appear together.
 */
package com.za.epost.manager.presentation.label_accept.complete_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Accept_CompleteLabelState(
    val labelList: LabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
