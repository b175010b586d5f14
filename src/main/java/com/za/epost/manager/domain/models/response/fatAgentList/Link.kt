/*
 * Plain value holder; label is typed Any?, so callers must check its type before use.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
