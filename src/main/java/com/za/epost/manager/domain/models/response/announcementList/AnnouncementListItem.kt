/*
 * One announcement summary holding only a nullable id and title.
 */
package com.za.epost.manager.domain.models.response.announcementList

import androidx.annotation.Keep

@Keep
data class AnnouncementListItem(
    val id: Int?,
    val title: String?
)
