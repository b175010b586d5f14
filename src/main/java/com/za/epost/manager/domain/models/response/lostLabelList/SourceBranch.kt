/*
 * Source branch of an entry: two names and a postcode, all nullable.
 */
package com.za.epost.manager.domain.models.response.lostLabelList

data class SourceBranch(
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
