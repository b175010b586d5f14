/*
 * Township record shaped like SourceTown but with an added nullable slug field.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class SourceTownship(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
