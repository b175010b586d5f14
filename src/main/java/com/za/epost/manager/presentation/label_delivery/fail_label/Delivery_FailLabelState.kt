/*
 * Snapshot of the fail-label screen state: the loaded response, an error and a loading flag, each
 * defaulting to empty.
 */
package com.za.epost.manager.presentation.label_delivery.fail_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class Delivery_FailLabelState (

    val labelList: LabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false

)
