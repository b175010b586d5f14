/*
 * Holds a township's numeric id, slug and two name fields, all of them non-null.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class  Township(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val slug: String
)
