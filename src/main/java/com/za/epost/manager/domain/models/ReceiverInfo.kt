/*
 * Name and phone of a receiver, mapped by Gson from the JSON keys "name" and "phone".
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiverInfo(
    @Expose
    @SerializedName("name")
    var name : String,
    @Expose
    @SerializedName("phone")
    var phone : String

)
