/*
 * Gson fills this Serializable label record from its snake_case JSON keys.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Labels : Serializable {
    /**
     * A lateinit field that the JSON leaves unset throws when read.
     */
    @SerializedName("accept_branch_id")
    @Expose
    lateinit var accept_branch_id: String
    @SerializedName("id")
    @Expose
    var id: Int = 0
    @SerializedName("status")
    @Expose
    lateinit var status: String
    @SerializedName("tracking_code")
    @Expose
    lateinit var tracking_code: String
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("is_checked")
    @Expose
    var is_checked: Boolean = false
}
