/*
 * Identifies a town by numeric id with en and mm names.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Town(
    val id: Int,
    val name_en: String,
    val name_mm: String
)
