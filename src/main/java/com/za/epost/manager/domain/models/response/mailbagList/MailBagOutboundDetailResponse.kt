/*
 * Wraps the detail of a single mail bag found under the JSON key data.
 */
package com.za.epost.manager.domain.models.response.mailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MailBagOutboundDetailResponse(
    @Expose
    @SerializedName("data")
    var data: MailBagData
)
