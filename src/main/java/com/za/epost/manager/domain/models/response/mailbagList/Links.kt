/*
 * Holds the first, last and next page links of a paged list.
 */
package com.za.epost.manager.domain.models.response.mailbagList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
