/*
 * Gson fills this Serializable label record, whose keys and types match Labels, from snake_case
 * JSON.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LabelsForward : Serializable {
    @SerializedName("accept_branch_id")
    @Expose
    lateinit var accept_branch_id: String
    /**
     * Stays 0 when the JSON omits it, because the no-argument constructor runs first.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0
    @SerializedName("status")
    @Expose
    lateinit var status: String
    @SerializedName("tracking_code")
    @Expose
    lateinit var tracking_code: String
    @SerializedName("is_checked")
    @Expose
    var is_checked: Boolean = false
}
