/*
 * Holds one post inbound response for the UI, along with any error and a loading flag.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.PostInboundResponse

data class MailbagItemState (

    val mailbagItem: PostInboundResponse ?= null,
    val appError: AppError?= null,
    val isLoading : Boolean = false

    )
