/*
 * Pairs two non-null strings, letter and parcel, one per item type.
 */
package com.za.epost.manager.domain.models.response.configuration

data class ItemTypes(
    val letter: String,
    val parcel: String
)
