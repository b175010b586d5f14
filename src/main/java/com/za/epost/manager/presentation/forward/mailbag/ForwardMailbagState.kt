/*
 * Holds the forward mailbag screen's UI state: the last fetched page response, any error and a
 * loading flag.
 */
package com.za.epost.manager.presentation.forward.mailbag

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.forwardMailbagList.ForwardMailbagList

data class ForwardMailbagState(
    val forwardMailbagList: ForwardMailbagList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
