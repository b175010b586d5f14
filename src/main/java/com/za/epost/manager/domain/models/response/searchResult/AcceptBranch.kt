/*
 * Holds a branch's address parts, postcodes, phone list, region, town and township.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * Every field is nullable, so any of them may be absent and needs a null check.
 */
data class AcceptBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val no_en: String?,
    val no_mm: String?,
    val old_postcode: String?,
    val phones: List<Any>?,
    val postcode: String?,
    val region: Region?,
    val status: Boolean?,
    val street_en: String?,
    val street_mm: String?,
    val town: Town?,
    val township: Township?
)
