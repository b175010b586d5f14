/*
 * Holds a destination branch with the same properties as BranchXX, except that region, town and
 * township use the RegionX, TownX and TownshipX types.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * The phones list is typed as Any?, so its elements need a check or cast before use.
 */
data class DestinationBranch(
	val id: Int?,
	val name_en: String?,
	val name_mm: String?,
	val no_en: String?,
	val no_mm: String?,
	val old_postcode: String?,
	val phones: List<Any?>?,
	val postcode: String?,
	val region: RegionX?,
	val status: Boolean?,
	val street_en: String?,
	val street_mm: String?,
	val town: TownX?,
	val township: TownshipX?
)
