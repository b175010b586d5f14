/*
 * Minimal town record: a nullable id with nullable _en and _mm names.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class SourceTown(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
