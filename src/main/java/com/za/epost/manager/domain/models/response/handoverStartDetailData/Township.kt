/*
 * Holds a township's id, two names and slug, all nullable.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Township(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
