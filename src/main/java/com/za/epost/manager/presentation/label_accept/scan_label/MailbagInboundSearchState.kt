/*
 * Snapshot of a mailbag search for the UI: the found MailBagData, a loading flag, or an AppError,
 * all empty by default.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.mailbagList.MailBagData

data class MailbagInboundSearchState(
    val searchResult: MailBagData? = null,
    val isLoading: Boolean = false,
    val appError: AppError? = null
)
