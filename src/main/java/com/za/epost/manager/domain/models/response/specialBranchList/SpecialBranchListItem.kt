/*
 * Holds one list item: id, postcode, and paired _en and _mm names and location texts, all
 * nullable.
 */
package com.za.epost.manager.domain.models.response.specialBranchList

data class SpecialBranchListItem(
    val id: Int?,
    val location_info_en: String?,
    val location_info_mm: String?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
