/*
 * Nullable id, name_en, name_mm and postcode; the same fields as login's AllBranche, but a
 * distinct type.
 */
package com.za.epost.manager.domain.models.response.labelList

data class SourceBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
