/*
 * Splits a payment into amount, item amount and service fee, each as a string.
 */
package com.za.epost.manager.domain.models.response.kpay

data class PaymentInfo(
    val amount: String,
    val item_amount: String,
    val service_fee: String
)
