/*
 * Holds one immutable snapshot of the send-back label screen: the loaded list, an error, or a
 * loading flag.
 */
package com.za.epost.manager.presentation.label_delivery.send_back

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.labelList.LabelList

data class DeliverySendBackLabelState(
    val labelList: LabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
