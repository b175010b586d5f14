/*
 * Mirrors Township field-for-field, yet data-class equals never matches a Township.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class TownshipX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
