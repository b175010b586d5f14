/*
 * Holds the first, last and next page addresses; each may be null.
 */
package com.za.epost.manager.domain.models.response.codList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
