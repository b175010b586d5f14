/*
 * Wraps a single invoice_id that may be null, and is carried in the data field of Invoice.
 */
package com.za.epost.manager.domain.models.response.invoice

data class Data(
    val invoice_id: Int?
)
