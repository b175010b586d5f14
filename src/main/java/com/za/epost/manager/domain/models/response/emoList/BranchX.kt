/*
 * Has the same six nullable fields as Branch, under a separate type.
 */
package com.za.epost.manager.domain.models.response.emoList

data class BranchX(
    val emo: Boolean?,
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val township_id: Int?
)
