/*
 * Holds one snapshot of the outbound mailbag screen: the loaded list, an error, or a loading flag,
 * all empty by default.
 */
package com.za.epost.manager.presentation.mailbag.outbound

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.mailbagList.MailbagList

data class MailbagOutboundState(
    val mailbagList: MailbagList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
