/*
 * Wraps one response page: the parcel list under the data key, plus the links and meta objects.
 */
package com.za.epost.manager.domain.models.response.codList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CODParcelResponse(

    @SerializedName("data")
    @Expose
    var codParcel: ArrayList<CODParcel>,

    @SerializedName("links")
    @Expose
    var links: Links,

    @SerializedName("meta")
    @Expose
    var meta: Meta
)
