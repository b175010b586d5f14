/*
 * Same fields as Branch but a separate type; all are nullable.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class BranchX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val status: Boolean?,
    val type: String?
)
