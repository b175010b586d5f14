/*
 * Describes one pre-print record: its id, tracking code, type, image string and creation time,
 * each read from its matching JSON key.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, it compares by all five fields.
 */
data class PrePrintData(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("tracking_code")
    var tracking_code: String,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("image")
    var image: String,

    @Expose
    @SerializedName("created_at")
    var created_at: String,
)
