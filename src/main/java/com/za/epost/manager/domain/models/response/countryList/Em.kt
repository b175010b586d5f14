/*
 * Pairs an amount kept as unparsed text with a numeric Double weight.
 */
package com.za.epost.manager.domain.models.response.countryList

data class Em(
    val amount: String,
    val weight: Double
)
