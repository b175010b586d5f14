/*
 * Records whether insurance service is on and which insurance type applies.
 */
package com.za.epost.manager.domain.models.response.insuranceAmount

data class Services(
    val insurance_service: Boolean,
    val insurance_type: String
)
