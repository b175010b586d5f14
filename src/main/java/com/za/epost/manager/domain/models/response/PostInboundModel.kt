/*
 * Pairs one bag tracking code with a list of label tracking codes, each read from its JSON key.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostInboundModel(
    @Expose
    @SerializedName("bag_tracking_code")
    var bag_tracking_code: String,

    @Expose
    @SerializedName("labels_tracking_code")
    var labels_tracking_code: List<String>,
)
