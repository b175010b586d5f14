/*
 * Holds one snapshot of the return-label screen: the fetched page, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Accept_ReturnLabelState(
    val labelList: LabelList?=null,
    val appError: AppError? =null,
    val isLoading: Boolean =false
)
