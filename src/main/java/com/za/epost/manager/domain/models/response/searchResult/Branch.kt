/*
 * Holds one branch record with paired _en and _mm text fields, nested region, town and township
 * objects, and a status flag.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * Every property is nullable, so readers must handle absent values; phones holds untyped Any?
 * elements.
 */
data class Branch(
        val id: Int?,
        val name_en: String?,
        val name_mm: String?,
        val no_en: String?,
        val no_mm: String?,
        val old_postcode: String?,
        val phones: List<Any?>?,
        val postcode: String?,
        val region: RegionXXX?,
        val status: Boolean?,
        val street_en: String?,
        val street_mm: String?,
        val town: TownXXX?,
        val township: TownshipXXX?
)
