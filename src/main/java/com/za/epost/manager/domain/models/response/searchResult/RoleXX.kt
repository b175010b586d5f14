/*
 * Same shape as Role, except that the name field is a NameXX.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class RoleXX(
    val id: Int?,
    val level: Int?,
    val name: NameXX?,
    val slug: String?
)
