/*
 * Holds the same four fields as DestinationBranch: id, two names and postcode.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class SourceBranch(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val postcode: String
)
