/*
 * Holds the first, last, next and prev strings, and each of them may be null.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?,
    val prev: String?
)
