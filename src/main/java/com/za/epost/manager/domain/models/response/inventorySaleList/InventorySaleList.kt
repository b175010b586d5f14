/*
 * Wraps a list of sale Data with its Links and Meta, and each may be null.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class InventorySaleList(
    val `data`: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
