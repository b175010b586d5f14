/*
 * Holds one nested mailbag record as an immutable value. Ids and counts are Int, while weights,
 * dates, status and type are String, and a nested Label carries its long and short text.
 */
package com.za.epost.manager.domain.models.response.nested_mailbag

/**
 * Every property is non-null and has no default, so each must be supplied when the object is
 * built. Weights stay as text and must be parsed before any arithmetic.
 */
data class Data(
    val calculated_weight: String,
    val created_at: String,
    val created_date: String,
    val creator: String,
    val destination_branch_id: Int,
    val extra_letter_count: Int,
    val extra_money_order: Int,
    val extra_ordinary_letter_count: Int,
    val extra_parcel_count: Int,
    val extra_register_letter_count: Int,
    val extra_register_parcel_count: Int,
    val extra_vpl_count: Int,
    val extra_vpp_count: Int,
    val extra_weight: String,
    val id: Int,
    val is_confirm: Boolean,
    val is_deleted: Boolean,
    val label: Label,
    val letter_count: Int,
    val mailbag_id: Int,
    val parcel_count: Int,
    val received_weight: String,
    val send_weight: String,
    val source_branch_id: Int,
    val status: String,
    val total_weight: String,
    val tracking_code: String,
    val type: String,
    val weight: String
)
