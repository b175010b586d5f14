/*
 * Has the same four nullable fields as Town, but is a distinct type.
 */
package com.za.epost.manager.domain.models.response.emoList

data class TownX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val region_id: Int?
)
