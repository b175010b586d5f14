/*
 * A single paging link with its label, URL and active flag.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * label is Any?, so it holds whatever JSON value arrives.
 */
data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
