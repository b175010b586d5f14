/*
 * Pairs a url with an active flag and a label typed Any, so callers must check its type.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
