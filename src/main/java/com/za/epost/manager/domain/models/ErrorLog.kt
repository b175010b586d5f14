/*
 * Room entity with one row per tracking_code, its primary key; the last four columns accept null.
 */
package com.za.epost.manager.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ErrorLog(
    @PrimaryKey
    val  tracking_code: String,
    val  deliver_branch_id: Int,
    val weight: String,
    val  item_type: String,
    val error_code: String?,
    val image_path: String?,
    val error_message: String?,
    val free_flight_fee: String?

)
