/*
 * Has the same nullable fields as AcceptBranch but is a separate type.
 */
package com.za.epost.manager.domain.models.response.labelList

data class DestinationBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
