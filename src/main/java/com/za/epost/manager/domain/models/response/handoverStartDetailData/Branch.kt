/*
 * Describes a branch as paired _en and _mm name, number and street fields, plus nested Region,
 * Town and Township objects.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

/**
 * Every property is nullable, so callers must handle absent values.
 */
data class Branch(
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
