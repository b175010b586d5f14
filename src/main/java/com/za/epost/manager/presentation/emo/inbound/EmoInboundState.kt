/*
 * Holds the outcome of the latest inbound list request: its response, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.emo.inbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.emoList.EmoList

data class EmoInboundState(
    val emoList: EmoList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
