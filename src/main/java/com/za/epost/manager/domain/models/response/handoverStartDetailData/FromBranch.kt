/*
 * Type of Data.from_branch: id, two names, postcode, Boolean status and type.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class FromBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val status: Boolean?,
    val type: String?
)
