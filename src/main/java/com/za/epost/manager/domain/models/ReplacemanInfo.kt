/*
 * Wraps one ReceiverInfo so that Gson reads and writes it under the JSON key receiver.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReplacemanInfo(
        @SerializedName("receiver")
        @Expose
        var receiverinfo: ReceiverInfo
)
