/*
 * Branch record whose region, town and township use the RegionXX, TownXX and TownshipXX types
 * rather than the Source types in this package; every field is nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class SourceBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val no_en: String?,
    val no_mm: String?,
    val old_postcode: String?,
    val phones: List<Any>?,
    val postcode: String?,
    val region: RegionXX?,
    val status: Boolean?,
    val street_en: String?,
    val street_mm: String?,
    val town: TownXX?,
    val township: TownshipXX?
)
