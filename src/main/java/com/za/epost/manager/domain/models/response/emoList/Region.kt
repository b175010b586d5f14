/*
 * Holds a region's id, names and sub-region names, all nullable.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * The same fields as RegionX, but the two types cannot be used in place of each other.
 */
data class Region(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
