/*
 * A snapshot of one mailbag list request: the page returned, any error, and whether loading is
 * underway.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.mailbagList.MailbagList

data class MailbagInboundState (
    val mailbagList: MailbagList ?= null,
    val appError: AppError?= null,
    val isLoading : Boolean = false
)
