/*
 * One dead-mail item from the list response, with its accepting, source and destination branches,
 * sender and recipient names, dates, service and item type, status and pickup flags.
 */
package com.za.epost.manager.domain.models.response.deadMailList

/**
 * Every property is nullable, and dates and weight are plain strings, so callers must check for
 * null and parse them themselves.
 */
data class Data(
    val accept_branch: AcceptBranch?,
    val accept_type: String?,
    val created_at: String?,
    val created_date: String?,
    val delivered_date: String?,
    val destination_branch: DestinationBranch?,
    val destination_name: String?,
    val destination_phone: List<String?>?,
    val financial_date: String?,
    val id: Int?,
    val is_already_hold_mail: Boolean?,
    val item_type: String?,
    val pickup_at_parcel_locker: Boolean?,
    val pickup_at_po: Boolean?,
    val service_type: String?,
    val source_branch: SourceBranch?,
    val source_name: String?,
    val status: String?,
    val tracking_code: String?,
    val updated_at: String?,
    val weight: String?

)
