/*
 * Holds an active flag, a url and a label typed Any?, which callers must cast.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
