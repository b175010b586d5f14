/*
 * Mirrors Branch field for field, except that region, town and township use the XXXX types instead
 * of XXX.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * Generated equality compares all fourteen properties, with region, town and township delegating
 * to those types' own equals.
 */
data class BranchX(
        val id: Int?,
        val name_en: String?,
        val name_mm: String?,
        val no_en: String?,
        val no_mm: String?,
        val old_postcode: String?,
        val phones: List<Any?>?,
        val postcode: String?,
        val region: RegionXXXX?,
        val status: Boolean?,
        val street_en: String?,
        val street_mm: String?,
        val town: TownXXXX?,
        val township: TownshipXXXX?
)
