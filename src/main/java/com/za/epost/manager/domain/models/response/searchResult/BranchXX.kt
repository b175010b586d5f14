/*
 * Holds one branch record: an id, paired _en and _mm names, numbers and streets, both postcodes,
 * phones, a status flag and nested region, town and township objects.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * Every property is nullable, so callers must handle absent values.
 */
data class BranchXX(
	val id: Int?,
	val name_en: String?,
	val name_mm: String?,
	val no_en: String?,
	val no_mm: String?,
	val old_postcode: String?,
	val phones: List<Any?>?,
	val postcode: String?,
	val region: RegionXXXXX?,
	val status: Boolean?,
	val street_en: String?,
	val street_mm: String?,
	val town: TownXXXXX?,
	val township: TownshipXXXXX?
)
