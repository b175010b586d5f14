/*
 * Announcement fields, all nullable; check holds untyped elements, so callers must cast each entry
 * before using it.
 */
package com.za.epost.manager.domain.models.response.announcemntDetail

import androidx.annotation.Keep

@Keep
data class Data(
    val agent_id: Int?,
    val announcer: String?,
    val check: List<Any?>?,
    val force_to: Boolean?,
    val id: Int?,
    val message: String?,
    val note: String?,
    val release_date: String?,
    val title: String?,
    val type: String?
)
