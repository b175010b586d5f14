/*
 * Holds per-service fee amounts as nullable Ints, except cod_charge, which is a nullable Double
 * and so can hold fractional values.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class ServicesFeeX(
    val cod_charge: Double?,
    val cod_fee: Int?,
    val mpost_fee: Int?,
    val phone_call_fee: Int?,
    val pickup_service_fee: Int?,
    val shipping_fee: Int?,
    val sms_fee: Int?,
    val tax_fee: Int?, val za_fee: Int?
)
