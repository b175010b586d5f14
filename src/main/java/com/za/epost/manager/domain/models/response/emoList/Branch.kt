/*
 * Models a branch as a data class in which every field may be null.
 */
package com.za.epost.manager.domain.models.response.emoList

data class Branch(
    val emo: Boolean?,
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val township_id: Int?
)
