/*
 * Paging counts for the list: current and last page, page size, item range and total.
 */
package com.za.epost.manager.domain.models.response.dailyReportList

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
