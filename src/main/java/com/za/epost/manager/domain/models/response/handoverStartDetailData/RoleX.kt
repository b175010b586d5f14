/*
 * Matches Role, except that its name field is a NameX rather than a Name.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class RoleX(
    val id: Int?,
    val level: Int?,
    val name: NameX?,
    val slug: String?
)
