/*
 * Pairs a long and a short text form of a label; both are non-null.
 */
package com.za.epost.manager.domain.models.response.forward

data class Label(
    val long: String,
    val short: String
)
