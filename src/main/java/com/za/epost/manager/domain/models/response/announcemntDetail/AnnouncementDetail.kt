/*
 * Wraps a single nullable Data that holds one announcement's full details.
 */
package com.za.epost.manager.domain.models.response.announcemntDetail

import androidx.annotation.Keep

@Keep
data class AnnouncementDetail(
    val data: Data?
)
