/*
 * Holds one tracked record: tracking code, source, destination, creator, status, type and creation
 * time, nesting a CurrentBranch and a Label; no field is nullable.
 */
package com.za.epost.manager.domain.models.response.forward

data class Data(
    val created_at: String,
    val creator: String,
    val creator_id: Int,
    val current_branch: CurrentBranch,
    val destination: String,
    val id: Int,
    val label: Label,
    val source: String,
    val tracking_code: String,
    val transaction_status: String,
    val type: String
)
