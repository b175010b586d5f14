/*
 * Wraps a single PrePrintData found under the JSON key "data".
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrePrintImageResponse(
    @Expose
    @SerializedName("data")
    var data: PrePrintData
)
