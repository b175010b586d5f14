/*
 * Holds two lists, one of Accept and one of Deliver values.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class PaymentButtonConfigs(
    val accept: List<Accept>,
    val deliver: List<Deliver>
)
