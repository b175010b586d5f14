/*
 * One paging entry with a URL, an active flag and a label typed Any, so it can hold any value.
 */
package com.za.epost.manager.domain.models.response.deadMailList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
