/*
 * Nullable id plus four nullable strings; equality compares all five.
 */
package com.za.epost.manager.domain.models.response.login

data class Region(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
