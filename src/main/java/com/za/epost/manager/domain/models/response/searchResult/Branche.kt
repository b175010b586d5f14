/*
 * Holds a branch's id and its _en and _mm names, paired with a Pivot object.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Branche(
	val id: Int?,
	val name_en: String?,
	val name_mm: String?,
	val pivot: Pivot?
)
