/*
 * Holds a region id with name_en, name_mm and sub_region values, all nullable.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Region(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
