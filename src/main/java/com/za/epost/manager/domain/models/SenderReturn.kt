/*
 * Holds sender contact details and nrc, and Gson maps the sender_ fields to the dest_name,
 * dest_phone and dest_address JSON keys.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SenderReturn (
    @SerializedName("dest_name")
    @Expose
    var sender_name:String,
    @SerializedName("dest_phone")
    @Expose
    var sender_phone:String,
    @SerializedName("dest_address")
    @Expose
    var sender_address:String,
    @SerializedName("nrc")
    @Expose
    var nrc:String

)
