/*
 * One township entry nesting its Region and Town; every field may be null.
 */
package com.za.epost.manager.domain.models.response.townshipList

data class TownshipListItem(
    val id: Int?,
    val mp_post_code: String?,
    val name_en: String?,
    val name_mm: String?,
    val pcode: String?,
    val region: Region?,
    val slug: String?,
    val town: Town?
)
