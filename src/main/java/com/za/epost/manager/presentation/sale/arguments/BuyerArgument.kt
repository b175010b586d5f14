/*
 * Carries a buyer's name, phone and remark; every field is optional.
 */
package com.za.epost.manager.presentation.sale.arguments

data class BuyerArgument(
    val customer_name: String="",
    val phone: String="",
    val remark: String=""
)
