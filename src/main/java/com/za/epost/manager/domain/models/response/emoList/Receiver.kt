/*
 * Holds a receiver's name, phone and identity number, with each JSON key mapped explicitly for
 * Gson.
 */
package com.za.epost.manager.domain.models.response.emoList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key can leave null in a non-null String.
 */
data class Receiver(
    @Expose
        @SerializedName("name")
        var name: String,

    @Expose
        @SerializedName("phone")
        var phone: String,

    @Expose
        @SerializedName("nrcno")
        var nrcno: String
)
