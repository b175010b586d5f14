package com.za.epost.manager.domain.models

/**
 * Without annotations, Gson would use these property names as JSON keys.
 */
data class ErrorLog(
    val  tracking_code: String,
    val  deliver_branch_id: Int,
    val weight: String,
    val  item_type: String,
    val error_code: String?,
    val image_path: String?,
    val error_message: String?,
    val free_flight_fee: String?

)
