/*
 * Same shape as Role, except that the name field is a NameX.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class RoleX(
    val id: Int?,
    val level: Int?,
    val name: NameX?,
    val slug: String?
)
