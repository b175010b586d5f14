/*
 * Paging metadata: the current and last page numbers, the from and to item range, page size, total
 * count and per-page links.
 */
package com.za.epost.manager.domain.models.response.deadMailList

data class Meta(
    val current_page: Int?,
    val from: Int?,
    val last_page: Int?,
    val links: List<Link?>?,
    val path: String?,
    val per_page: Int?,
    val to: Int?,
    val total: Int?
)
