/*
 * Same name and phone keys as ReceiverInfo, nested under "receiver" in ReceiverSuccessModel.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiverSuccess(
    @Expose
    @SerializedName("name")
    var name : String,
    @Expose
    @SerializedName("phone")
    var phone : String

)
