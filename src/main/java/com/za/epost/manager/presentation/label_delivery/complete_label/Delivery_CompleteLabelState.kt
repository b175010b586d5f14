/*
 * Holds one snapshot of the label screen: the fetched list, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Delivery_CompleteLabelState(
    val labelList: LabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
