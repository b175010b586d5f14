/*
 * Holds two non-null strings, vpl and vpp, compared by value as a data class.
 */
package com.za.epost.manager.domain.models.response.configuration

data class Merchant(
    val vpl: String,
    val vpp: String
)
