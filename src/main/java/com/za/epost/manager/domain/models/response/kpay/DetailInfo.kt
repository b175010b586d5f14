/*
 * Holds a tracking code with its amount and type, all as strings.
 */
package com.za.epost.manager.domain.models.response.kpay

data class DetailInfo(
    val tracking_code: String,
    val amount: String,
    val type: String
)
