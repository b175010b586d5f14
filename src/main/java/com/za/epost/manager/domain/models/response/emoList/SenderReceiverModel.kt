/*
 * Holds a sender's or receiver's address, contacts, identity number, branch, township and location
 * text, each under an explicit Gson key.
 */
package com.za.epost.manager.domain.models.response.emoList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, it has no generated equals, hashCode or copy, so two
 * instances compare by reference. All fields are mutable vars, and phone is a mutable ArrayList
 * holding several numbers.
 */
class SenderReceiverModel(
    @Expose
        @SerializedName("name")
        var name: String,

    @Expose
        @SerializedName("no")
        var no: String,

    @Expose
        @SerializedName("street")
        var street: String,

    @Expose
        @SerializedName("quarter")
        var quarter: String,

    @Expose
        @SerializedName("phone")
        var phone: ArrayList<String>,

    @Expose
        @SerializedName("nrc")
        var nrc: String,

    @Expose
        @SerializedName("branch")
        var branch: Branch,

    @Expose
        @SerializedName("township")
        var township: Township,

    @Expose
        @SerializedName("location_info")
        var location_info: String
)
