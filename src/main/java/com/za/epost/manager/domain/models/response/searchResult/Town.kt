/*
 * Holds an id with two name strings; any field may be null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Town(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
