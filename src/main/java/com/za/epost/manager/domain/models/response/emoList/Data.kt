/*
 * Models one EMO record, with amounts as integers and dates and times as strings. Branches appear
 * here only as integer ids, while source and destination are nested objects.
 */
package com.za.epost.manager.domain.models.response.emoList

data class Data(
    val actual_amount: Int?,
    val create_date: String?,
    val create_time: String?,
    val created_at: String?,
    val destination: Destination?,
    val destination_branch: Int?,
    val emo_code: String?,
    val id: Int?,
    val origin_branch: Int?,
    val pickup_at_po: Boolean?,
    val send_amount: Int?,
    val sending_at: String?,
    val sending_date: String?,
    val sending_time: String?,
    val source: Source?,
    val status: String?
)
