/*
 * Link with a nullable active flag, untyped label and URL.
 */
package com.za.epost.manager.domain.models.response.mailbagList

data class Link(
    val active: Boolean?,
    val label: Any?,
    val url: String?
)
