/*
 * Reads the JSON key "message" as a Boolean, not as text.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.SerializedName

data class ResponseAddPercelLocker(
    @SerializedName("message")
    val message: Boolean
)
