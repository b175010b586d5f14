/*
 * Describes one payment option: label, icon, manner, method, plus check and pay API strings.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Accept(
    val check_api: String,
    val icon: String,
    val label: String,
    val pay_api: String,
    val payment_manner: String,
    val payment_method: String
)
