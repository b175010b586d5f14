/*
 * Snapshot of the pending label screen: the fetched list, an error to show and a loading flag, all
 * defaulting to empty.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Delivery_PendingLabelState(
    val labelList: LabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean =false,
)
