/*
 * Holds integer min and max bounds, a premium_percent double and a type string.
 */
package com.za.epost.manager.domain.models.response.configuration

data class Insurance(
    val max: Int,
    val min: Int,
    val premium_percent: Double,
    val type: String
)
