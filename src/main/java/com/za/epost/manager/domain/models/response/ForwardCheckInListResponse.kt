/*
 * Reads a list of forward check-in records: the data array lands in forwardCheckInListData, beside
 * the links and meta objects from the same response.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForwardCheckInListResponse(
        @field:SerializedName("data")
        @field:Expose
        var forwardCheckInListData: ArrayList<ForwardCheckInListData>,
        @field:SerializedName("links")
        @field:Expose
        var links: Links,
        @field:SerializedName("meta")
        @field:Expose
        var meta: Meta)
