/*
 * Holds a parsed insurance response that pairs the requested services with their fee breakdown.
 */
package com.za.epost.manager.domain.models.response.insuranceAmount

data class InsurancrAmountResponse(
    val services: Services,
    val services_fee: ServicesFee
)
