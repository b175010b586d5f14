/*
 * Holds one redirected mail record, with each property bound by @SerializedName to its snake_case
 * JSON key.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null Strings, but Gson can still leave one null when its key is absent.
 */
data class RedirectResponse(
    @Expose
    @SerializedName("created_at")
    var created_at: String,

    @Expose
    @SerializedName("tracking_code")
    var tracking_code: String,

    @Expose
    @SerializedName("old_destination")
    var old_destination: String,

    @Expose
    @SerializedName("new_destination")
    var new_destination: String,

    @Expose
    @SerializedName("maker")
    var maker: String,
)
