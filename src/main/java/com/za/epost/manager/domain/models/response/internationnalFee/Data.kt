/*
 * Holds the same two integer fields as CalculateFeeResponse, but as a separate type.
 */
package com.za.epost.manager.domain.models.response.internationnalFee

data class Data(
    val international: Int,
    val totalPrice: Int
)
