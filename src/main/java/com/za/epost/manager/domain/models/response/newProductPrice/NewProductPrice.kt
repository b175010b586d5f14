/*
 * Wraps the list of Data pairs; the list itself may be null.
 */
package com.za.epost.manager.domain.models.response.newProductPrice

data class NewProductPrice(
    val data: List<Data>?
)
