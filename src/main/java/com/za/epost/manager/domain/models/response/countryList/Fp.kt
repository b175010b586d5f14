/*
 * Pairs a text amount with a Double weight, the same fields Em declares.
 */
package com.za.epost.manager.domain.models.response.countryList

data class Fp(
    val amount: String,
    val weight: Double
)
