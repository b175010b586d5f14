/*
 * Town response model: every field is nullable, and the region is linked only through region_id.
 */
package com.za.epost.manager.domain.models.response.emoList

data class Town(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val region_id: Int?
)
