/*
 * Pairs check and pay API strings with a label, icon, payment manner and payment method.
 */
package com.za.epost.manager.domain.models.response.labelDetail

data class Accept(
    val check_api: String,
    val icon: String,
    val label: String,
    val pay_api: String,
    val payment_manner: String,
    val payment_method: String
)
