/*
 * Carries the success flag of a reply, which is nullable and defaults to false.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostInboundResponse(
    @Expose
    @SerializedName("success")
    var success: Boolean? = false,
)
