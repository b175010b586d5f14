/*
 * Gson maps the first, last, prev and next paging strings onto this Serializable data class.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson skips the constructor's null checks, so a missing or null key can leave a String property
 * holding null.
 */
data class Links(
    @SerializedName("first")
    @Expose
    var first: String,
    @SerializedName("last")
    @Expose
    var last: String,
    @SerializedName("prev")
    @Expose
    var prev: String,
    @SerializedName("next")
    @Expose
    var next: String
):Serializable
