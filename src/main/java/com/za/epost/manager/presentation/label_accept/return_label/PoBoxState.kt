/*
 * Same three-field screen state shape, holding a post box response instead of a label list.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.PostBoxResponse

data class PoBoxState(
    val labelList: PostBoxResponse?=null,
    val appError: AppError? =null,
    val isLoading: Boolean =false
)
