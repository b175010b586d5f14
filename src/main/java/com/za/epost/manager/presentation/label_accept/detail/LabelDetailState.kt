/*
 * Holds one immutable snapshot of the label detail screen: the detail, a loading flag and an
 * error, all empty by default.
 */
package com.za.epost.manager.presentation.label_accept.detail

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail

data class LabelDetailState(
    val labelDetail: LabelDetail? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
