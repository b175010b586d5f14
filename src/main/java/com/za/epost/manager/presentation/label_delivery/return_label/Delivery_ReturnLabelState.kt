/*
 * Immutable screen state holding the last fetched label page, any error and a loading flag, all
 * empty by default.
 */
package com.za.epost.manager.presentation.label_delivery.return_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Delivery_ReturnLabelState(
    val labelList: LabelList?=null,
    val appError: AppError? =null,
    val isLoading: Boolean = false
)
