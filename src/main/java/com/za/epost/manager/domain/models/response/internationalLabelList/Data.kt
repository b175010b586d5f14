/*
 * Models one entry of an international label list, linking its accepting, source and destination
 * branches with tracking code, status, dates, item and service types, and pickup and hold-mail
 * flags.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

/**
 * accepted_at, delivered_date, destination_name, financial_date, weight and the destination_phone
 * elements are typed as Any, so each read needs a runtime type check before use.
 */
data class Data(
    val accept_branch: AcceptBranch,
    val accept_type: String,
    val accepted_at: Any,
    val created_at: String,
    val created_date: String,
    val delivered_date: Any,
    val destination_branch: DestinationBranch,
    val destination_name: Any,
    val destination_phone: List<Any>,
    val financial_date: Any,
    val id: Int,
    val is_already_hold_mail: Boolean,
    val is_kiosk: Boolean,
    val item_type: String,
    val pickup_at_parcel_locker: Boolean,
    val pickup_at_po: Boolean,
    val service_type: String,
    val source_branch: SourceBranch,
    val source_name: String,
    val status: String,
    val tracking_code: String,
    val updated_at: String,
    val weight: Any
)
