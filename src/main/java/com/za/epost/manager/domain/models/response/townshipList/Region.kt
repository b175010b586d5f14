/*
 * Nullable region fields nested in TownshipListItem; equality compares all five.
 */
package com.za.epost.manager.domain.models.response.townshipList

data class Region(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
