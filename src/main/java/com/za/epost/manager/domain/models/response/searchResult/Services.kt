/*
 * Holds one flag per service, each a nullable Boolean, so an absent value stays null rather than
 * reading as false; phones is a list of untyped, possibly null entries.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Services(
    val cod: Boolean?,
    val flight: Boolean?,
    val free_flight_fee: Boolean?,
    val instant_deliver: Boolean?,
    val ops: Boolean?,
    val phone_call: Boolean?,
    val phones: List<Any?>?,
    val pickup_at_parcel_locker: Boolean?,
    val pickup_service: Boolean?,
    val pod: Boolean?,
    val preprint: Boolean?,
    val quick_pay: Boolean?,
    val shipping: Boolean?,
    val sms: Boolean?,
    val stamped: Boolean?,
    val vfl: Boolean?
)
