/*
 * Holds an Int id plus name and sub_region strings in _en and _mm forms.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Region(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val sub_region_en: String,
    val sub_region_mm: String
)
