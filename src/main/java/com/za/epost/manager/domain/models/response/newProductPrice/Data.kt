/*
 * Holds one pairing of a New entry with an Old entry.
 */
package com.za.epost.manager.domain.models.response.newProductPrice

data class Data(
    val new: New,
    val old: Old
)
