/*
 * Holds one destination branch from a search response as an immutable data class with snake_case
 * property names.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * Latitude and longitude are Strings, and every Any field takes any non-null value without type
 * checks.
 */
data class DestinationBranch(
    val agent_group_id: Any,
    val agent_service_id: Any,
    val id: Int,
    val latitude: String,
    val location: Any,
    val longitude: String,
    val name_en: String,
    val name_mm: String,
    val no_en: Any,
    val no_mm: Any,
    val old_postcode: String,
    val phones: List<Any>,
    val postcode: String,
    val region: Region,
    val status: Boolean,
    val street_en: Any,
    val street_mm: Any,
    val town: Town,
    val township: Township
)
