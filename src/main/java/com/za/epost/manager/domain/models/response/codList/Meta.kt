/*
 * Paging data: the current and last page, page size, item range and total, plus the per-page
 * links.
 */
package com.za.epost.manager.domain.models.response.codList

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
