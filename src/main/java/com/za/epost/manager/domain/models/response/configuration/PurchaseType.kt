/*
 * Groups the bank, cash and cfr values as one immutable set of strings.
 */
package com.za.epost.manager.domain.models.response.configuration

data class PurchaseType(
    val bank: String,
    val cash: String,
    val cfr: String
)
