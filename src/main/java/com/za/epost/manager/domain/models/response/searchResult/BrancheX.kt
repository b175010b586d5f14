/*
 * Holds a branch's id and its _en and _mm names, paired with a PivotX object.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class BrancheX(
	val id: Int?,
	val name_en: String?,
	val name_mm: String?,
	val pivot: PivotX?
)
