/*
 * Wraps a single required string, weight_rate, keeping its snake_case name as written.
 */
package com.za.epost.manager.domain.models.response.configuration

data class RatingTypes(
    val weight_rate: String
)
