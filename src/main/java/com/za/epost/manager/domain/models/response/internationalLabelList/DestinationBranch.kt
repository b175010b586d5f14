/*
 * Holds a destination branch's id, name_en, name_mm and postcode as plain values.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class DestinationBranch(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val postcode: String
)
