/*
 * Mirrors Town field-for-field, yet data-class equals never matches a Town.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class TownX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
