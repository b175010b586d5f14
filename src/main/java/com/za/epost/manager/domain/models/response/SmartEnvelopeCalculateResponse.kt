/*
 * Holds two integer results, letter and parcel, each read from the JSON key of the same name.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmartEnvelopeCalculateResponse(
    @Expose
    @SerializedName("letter")
    var letter: Int,

    @Expose
    @SerializedName("parcel")
    var parcel: Int
)
