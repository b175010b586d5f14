/*
 * Holds one link entry; label is typed Any?, so callers check it first.
 */
package com.za.epost.manager.domain.models.response.labelList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
