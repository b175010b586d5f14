/*
 * Pairs a long and a short string; either may be null.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class Label(
    val long: String?,
    val short: String?
)
