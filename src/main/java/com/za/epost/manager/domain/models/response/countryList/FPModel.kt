/*
 * Holds two Fp lists, letter and parcel, each entry pairing an amount with a weight.
 */
package com.za.epost.manager.domain.models.response.countryList

data class FPModel(
    val letter: List<Fp>,
    val parcel: List<Fp>
)
