/*
 * Holds a township's id, name_en, name_mm and slug; each property may be null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class DestinationTownship(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
