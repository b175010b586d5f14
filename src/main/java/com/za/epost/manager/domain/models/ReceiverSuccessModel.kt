/*
 * Wraps ReceiverSuccess, giving JSON shaped {"receiver": {"name": ..., "phone": ...}}.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiverSuccessModel(
    @Expose
    @SerializedName("receiver")
    var receiver : ReceiverSuccess

)
