/*
 * Region from a search result, with paired _en and _mm names; every field is nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class RegionXXXXX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
