package com.za.epost.manager.domain.models.response.emoList

/**
 * Mirrors Township field for field, but nests RegionX and TownX instead of Region and Town.
 */
data class TownshipX(
    val id: Int?,
    val mp_post_code: String?,
    val name_en: String?,
    val name_mm: String?,
    val pcode: String?,
    val region: RegionX?,
    val slug: String?,
    val town: TownX?
)
