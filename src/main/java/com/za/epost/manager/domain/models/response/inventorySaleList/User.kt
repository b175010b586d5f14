/*
 * Describes one user by id, name, three branch fields and a nested RoleName; every field may be
 * null.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class User(
    val branch_name_en: String?,
    val branch_name_mm: String?,
    val branch_postcode: String?,
    val id: Int?,
    val name: String?,
    val role_name: RoleName?
)
