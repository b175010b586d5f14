/*
 * Pairs a label's long and short text, nested inside Data.
 */
package com.za.epost.manager.domain.models.response.nested_mailbag

data class Label(
    val long: String,
    val short: String
)
