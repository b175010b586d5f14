/*
 * Wraps a result set of EmoDetail items together with Links and Meta. Gson maps each field from
 * the JSON key named in its annotation.
 */
package com.za.epost.manager.domain.models.response.emoList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EMOResponse(

    @Expose
    @SerializedName("data")
    var data: ArrayList<EmoDetail>,

    @Expose
    @SerializedName("links")
    var links: Links,

    @Expose
    @SerializedName("meta")
    var meta: Meta
)
