/*
 * Combines a Data payload that may be null with this package's own Meta, not the paging Meta of
 * inventorySaleList.
 */
package com.za.epost.manager.domain.models.response.invoice

data class Invoice(
    val `data`: Data?,
    val meta: Meta?
)
