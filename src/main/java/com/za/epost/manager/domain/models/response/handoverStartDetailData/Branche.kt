/*
 * Holds one branch entry with nullable id, two names and a Pivot.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

/**
 * No field has a default, so every argument must be passed, even as null.
 */
data class Branche(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val pivot: Pivot?
)
