/*
 * Holds a destination town's integer id with its _en and _mm names.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class DestinationTown(
    val id: Int,
    val name_en: String,
    val name_mm: String
)
