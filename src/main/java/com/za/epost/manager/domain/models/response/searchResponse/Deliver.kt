/*
 * Holds one payment option's label, icon, payment manner and method, and two API strings.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Deliver(
    val check_api: String,
    val icon: String,
    val label: String,
    val pay_api: String,
    val payment_manner: String,
    val payment_method: String
)
