/*
 * Holds one outbound mailbag detail response for the UI, together with any error and a loading
 * flag.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.mailbagList.MailBagOutboundDetailResponse

data class MailbagDetailState (
    val mailbagItem: MailBagOutboundDetailResponse ?= null,
    val appError: AppError?= null,
    val isLoading : Boolean = false
)
