/*
 * Holds pagination details for a list response; every field is nullable, so any of them may be
 * absent.
 */
package com.za.epost.manager.domain.models.response.emoList

data class Meta(
    val current_page: Int?,
    val from: Int?,
    val last_page: Int?,
    val links: List<Link>?,
    val path: String?,
    val per_page: Int?,
    val to: Int?,
    val total: Int?
)
