/*
 * Holds current_page, last_page, per_page, the from/to range, total, path and Link entries.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class Meta(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
