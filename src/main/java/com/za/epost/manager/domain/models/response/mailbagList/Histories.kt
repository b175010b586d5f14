/*
 * A Serializable history record whose fields bind to the JSON keys named in SerializedName.
 */
package com.za.epost.manager.domain.models.response.mailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Histories : Serializable {
    /**
     * Unlike id, which defaults to 0, the lateinit strings throw if read before being set.
     */
    @Expose
    @SerializedName("created_at")
    lateinit var created_at: String

    @Expose
    @SerializedName("creator")
    lateinit var creator: String

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("status")
    lateinit var status: String
}
