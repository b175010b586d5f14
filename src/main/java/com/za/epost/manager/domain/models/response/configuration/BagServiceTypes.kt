/*
 * Pairs two non-null strings, express and ordinary, for bag service types.
 */
package com.za.epost.manager.domain.models.response.configuration

data class BagServiceTypes(
    val express: String,
    val ordinary: String
)
