/*
 * Pairs a display name with a cost amount held as a double.
 */
package com.za.epost.manager.presentation.finance.detail

data class FinanceDetailCard(
    val name: String,
    val cost: Double
)
