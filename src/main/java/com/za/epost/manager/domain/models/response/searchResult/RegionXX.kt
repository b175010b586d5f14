/*
 * Mirrors Region's shape; generated equals and hashCode compare all five fields, nulls included.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class RegionXX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
