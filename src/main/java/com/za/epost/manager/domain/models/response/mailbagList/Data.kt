/*
 * One mailbag entry; every field is nullable and the weights are strings, so arithmetic needs
 * parsing first.
 */
package com.za.epost.manager.domain.models.response.mailbagList

data class Data(
    val created_at: String?,
    val created_date: String?,
    val creator: String?,
    val id: Int?,
    val label: Label?,
    val letter_count: Int?,
    val mailbag_id: String?,
    val parcel_count: Int?,
    val status: String?,
    val total_weight: String?,
    val tracking_code: String?,
    val weight: String?
)
