/*
 * Holds two integer amounts, international and totalPrice, as one immutable value.
 */
package com.za.epost.manager.domain.models.response.internationnalFee

data class CalculateFeeResponse(
    val international: Int,
    val totalPrice: Int
)
