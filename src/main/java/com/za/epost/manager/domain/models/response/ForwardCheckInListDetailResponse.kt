/*
 * Wraps one ForwardCheckInListData record, found under the JSON key data, for a single-record
 * response.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForwardCheckInListDetailResponse(
        @field:SerializedName("data")
        @field:Expose
        var data: ForwardCheckInListData)
