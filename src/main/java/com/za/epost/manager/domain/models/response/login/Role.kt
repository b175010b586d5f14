/*
 * Role record; every field, even the permission list, may be null.
 */
package com.za.epost.manager.domain.models.response.login

data class Role(
    val created_at: String?,
    val id: Int?,
    val level: Int?,
    val name: Name?,
    val permissions: List<String>?,
    val slug: String?,
    val updated_at: String?
)
