/*
 * Holds one role name in two text variants, en and mm, either of which may be null.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class RoleName(
    val en: String?,
    val mm: String?
)
