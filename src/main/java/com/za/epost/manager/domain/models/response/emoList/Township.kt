package com.za.epost.manager.domain.models.response.emoList

/**
 * Township response model whose nullable fields nest whole Region and Town objects rather than
 * bare ids.
 */
data class Township(
    val id: Int?,
    val mp_post_code: String?,
    val name_en: String?,
    val name_mm: String?,
    val pcode: String?,
    val region: Region?,
    val slug: String?,
    val town: Town?
)
