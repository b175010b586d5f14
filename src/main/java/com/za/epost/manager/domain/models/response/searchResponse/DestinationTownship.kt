/*
 * Holds a destination township's id, its _en and _mm names and a slug string.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class DestinationTownship(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val slug: String
)
