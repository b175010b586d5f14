/*
 * Describes a branch by id, names and postcode; any field may be null.
 */
package com.za.epost.manager.domain.models.response.labelList

data class AcceptBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
