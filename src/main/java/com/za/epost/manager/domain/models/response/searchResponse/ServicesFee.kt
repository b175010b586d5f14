/*
 * Groups thirty integer fee amounts into one immutable value that has value-based equals, hashCode
 * and copy. Nothing here sums, converts or validates the amounts.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * Every field is a non-null Int, so no amount is optional or fractional. Declaration order fixes
 * the componentN order, so reordering fields changes what destructuring returns.
 */
data class ServicesFee(
    val agent_deliver_fine_charge: Int,
    val agent_fee_accept: Int,
    val agent_fee_deliver: Int,
    val agent_fee_full_service: Int,
    val cancellation_fee: Int,
    val cash_collect_fee: Int,
    val change_destination_fee: Int,
    val cod_charge: Int,
    val flight_fee: Int,
    val hold_mail_fee: Int,
    val instant_deliver_fee: Int,
    val mailbag_fee: Int,
    val mpost_fee: Int,
    val mpost_fee_accept: Int,
    val mpost_fee_deliver: Int,
    val mpost_fee_full_service: Int,
    val phone_call_fee: Int,
    val pickup_locker_fee: Int,
    val pickup_service_fee: Int,
    val pod_fee: Int,
    val return_fee: Int,
    val shipping_fee: Int,
    val sms_fee: Int,
    val stamped_shipping_fee: Int,
    val tax_fee: Int,
    val vfl_fee: Int,
    val za_fee: Int,
    val za_fee_accept: Int,
    val za_fee_deliver: Int,
    val za_fee_full_service: Int
)
