/*
 * Gson writes status under the JSON key type and message under body.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.SerializedName

data class CreateTicketModel(
    @SerializedName("type")
    val status: String,
    @SerializedName("body")
    val message: String
)
