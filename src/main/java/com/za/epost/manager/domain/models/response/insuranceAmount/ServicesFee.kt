/*
 * Holds the fee figures: an integer insurance amount plus fractional premium amount and percent.
 */
package com.za.epost.manager.domain.models.response.insuranceAmount

data class ServicesFee(
    val insurance_amount: Int,
    val premium_amount: Double,
    val premium_percent: Double
)
