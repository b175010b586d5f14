package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Error data class
data class MailBagCreateErrorResponse(
    @SerializedName("message")
    @Expose
    val data: String
)
