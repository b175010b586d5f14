/*
 * Carries the same six string fields as Accept: check and pay APIs, label, icon, payment manner
 * and method.
 */
package com.za.epost.manager.domain.models.response.labelDetail

data class Deliver(
    val check_api: String,
    val icon: String,
    val label: String,
    val pay_api: String,
    val payment_manner: String,
    val payment_method: String
)
