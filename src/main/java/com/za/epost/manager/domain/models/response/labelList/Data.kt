/*
 * Describes one item with its branches, recipient, dates, type and status flags, and every field
 * is nullable.
 */
package com.za.epost.manager.domain.models.response.labelList

/**
 * Dates stay raw strings and destination_phone holds untyped values, so callers must parse and
 * type-check them.
 */
data class Data(
    val accept_branch: AcceptBranch?,
    val accept_type: String?,
    val created_at: String?,
    val created_date: String?,
    val delivered_date: String?,
    val destination_branch: DestinationBranch?,
    val destination_name: String?,
    val destination_phone: List<Any?>?,
    val financial_date: String?,
    val id: Int?,
    val is_already_hold_mail: Boolean?,
    val item_type: String?,
    val pickup_at_parcel_locker: Boolean?,
    val pickup_at_po: Boolean?,
    val service_type: String?,
    val source_branch: SourceBranch?,
    val status: String?,
    val tracking_code: String?,
    val updated_at: String?
)
