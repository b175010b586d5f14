/*
 * One branch record with every field nullable, so absent values stay null.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Branch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val status: Boolean?,
    val type: String?
)
