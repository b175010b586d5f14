/*
 * Holds a town's id with its name_en and name_mm values, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class DestinationTown(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
