/*
 * Plain value holder with six nullable fields, so any absent value stays null.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class FromBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val status: Boolean?,
    val type: String?
)
