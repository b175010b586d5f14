/*
 * Holds seventeen Boolean service flags and an untyped phones list in one immutable value.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * Every field is a non-nullable val, so equality and copy cover all eighteen properties.
 */
data class ServicesX(
    val cod: Boolean,
    val flight: Boolean,
    val free_flight_fee: Boolean,
    val instant_deliver: Boolean,
    val insurance_service: Boolean,
    val insurance_type: Boolean,
    val ops: Boolean,
    val phone_call: Boolean,
    val phones: List<Any>,
    val pickup_at_parcel_locker: Boolean,
    val pickup_service: Boolean,
    val pod: Boolean,
    val preprint: Boolean,
    val quick_pay: Boolean,
    val shipping: Boolean,
    val sms: Boolean,
    val stamped: Boolean,
    val vfl: Boolean
)
