/*
 * Holds the first, last and next page URLs, each of which may be null.
 */
package com.za.epost.manager.domain.models.response.deadMailList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
