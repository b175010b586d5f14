/*
 * Mirrors Region field for field, but never compares equal to a Region instance.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class RegionX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
