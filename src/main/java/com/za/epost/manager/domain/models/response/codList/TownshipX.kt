/*
 * Carries the same four nullable fields as Township, but as a separate type.
 */
package com.za.epost.manager.domain.models.response.codList

data class TownshipX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
