/*
 * Holds a destination region's id, paired _en and _mm names, and sub-region names.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class DestinationRegion(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val sub_region_en: String,
    val sub_region_mm: String
)
