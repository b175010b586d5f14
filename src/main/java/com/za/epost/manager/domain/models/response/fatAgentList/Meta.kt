package com.za.epost.manager.domain.models.response.fatAgentList

/**
 * Paging counters plus a nullable list of Link entries; any field may be null, so callers must
 * handle that before doing arithmetic.
 */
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
