/*
 * Holds one branch from a search response: paired _en and _mm name, street and number text, string
 * coordinates, postcodes, phones and nested Region, Town and Township values.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Branch(
    val agent_group_id: Any,
    val agent_service_id: Any,
    val id: Int,
    val latitude: String,
    val location: Any,
    val longitude: String,
    val name_en: String,
    val name_mm: String,
    val no_en: Any,
    val no_mm: String,
    val old_postcode: String,
    val phones: List<Any>,
    val postcode: String,
    val region: Region,
    val status: Boolean,
    val street_en: String,
    val street_mm: String,
    val town: Town,
    val township: Township
)
