/*
 * One paging link: a url, an active flag and a label of any type.
 */
package com.za.epost.manager.domain.models.response.codList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
