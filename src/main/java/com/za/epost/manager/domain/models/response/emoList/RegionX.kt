/*
 * Holds a region's id, names and sub-region names, all nullable.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * Mirrors Region field for field, yet values must be copied between them.
 */
data class RegionX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
