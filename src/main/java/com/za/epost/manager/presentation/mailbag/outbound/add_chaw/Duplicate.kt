/*
 * Data class that Gson fills from JSON, tying one label tracking code to a bag tracking code and a
 * maker name.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Duplicate (
    @SerializedName("label_tracking_code")
    @Expose
    val label_tracking_code: String,

    @SerializedName("bag_tracking_code")
    @Expose
    val bag_tracking_code: String,

    @SerializedName("maker_name")
    @Expose
    val maker_name: String
)
