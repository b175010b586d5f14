/*
 * Has the same fields as Branch, but its nested types are RegionX, TownX and TownshipX instead.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

/**
 * Every property is nullable, and phones is an untyped list.
 */
data class BranchX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val no_en: String?,
    val no_mm: String?,
    val old_postcode: String?,
    val phones: List<Any>?,
    val postcode: String?,
    val region: RegionX?,
    val status: Boolean?,
    val street_en: String?,
    val street_mm: String?,
    val town: TownX?,
    val township: TownshipX?
)
