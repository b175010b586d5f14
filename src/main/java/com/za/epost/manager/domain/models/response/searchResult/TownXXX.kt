package com.za.epost.manager.domain.models.response.searchResult

/**
 * Another structurally identical type, so converting between them means copying each field.
 */
data class TownXXX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
