/*
 * Describes a branch by numeric id, postcode and two name variants, name_en and name_mm.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class AcceptBranch(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val postcode: String
)
