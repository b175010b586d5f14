/*
 * Region record with _en and _mm names plus sub-region text, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class SourceRegion(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val sub_region_en: String?,
    val sub_region_mm: String?
)
