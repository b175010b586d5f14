/*
 * Holds first, last and next as nullable strings, with no previous entry.
 */
package com.za.epost.manager.domain.models.response.labelList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
