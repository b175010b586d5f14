/*
 * Holds a region's id, its name_en/name_mm and sub_region_en/sub_region_mm values, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class DestinationRegion(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
