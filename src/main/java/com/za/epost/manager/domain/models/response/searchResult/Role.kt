/*
 * Holds a role's id, level, name and slug; any field may be null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Role(
    val id: Int?,
    val level: Int?,
    val name: Name?,
    val slug: String?
)
