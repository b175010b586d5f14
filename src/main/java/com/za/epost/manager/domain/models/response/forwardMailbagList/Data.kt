/*
 * Describes one mailbag entry: letter and parcel counts, total weight, tracking code, creator,
 * statuses, source and destination, nesting a CurrentBranch and a Label. Every property is
 * nullable, so callers must check each one before use.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class Data(
    val created_at: String?,
    val creator: String?,
    val creator_id: Int?,
    val current_branch: CurrentBranch?,
    val destination: String?,
    val id: Int?,
    val label: Label?,
    val letter_count: Int?,
    val parcel_count: Int?,
    val source: String?,
    val total_weight: Double?,
    val tracking_code: String?,
    val transaction_status: String?,
    val type: String?,
    val status: String?
)
