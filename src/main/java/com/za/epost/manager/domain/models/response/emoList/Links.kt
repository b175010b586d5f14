/*
 * First, last and next page URLs for a paged list.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * Each URL is nullable, so check it before following it.
 */
data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
