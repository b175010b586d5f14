/*
 * A Serializable label record bound to JSON keys by SerializedName; id defaults to 0 and
 * is_checked to false.
 */
package com.za.epost.manager.domain.models.response.mailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Labels : Serializable {
    /**
     * Reading any lateinit field here before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Expose
    @SerializedName("accept_branch_id")
    lateinit var accept_branch_id: String

    @Expose
    @SerializedName("id")
    var id: Int = 0

    /**
     * Declared var, so the flag can be changed after the object is built.
     */
    @Expose
    @SerializedName("is_checked")
    var is_checked: Boolean = false

    @Expose
    @SerializedName("status")
    lateinit var status: String

    @Expose
    @SerializedName("tracking_code")
    lateinit var tracking_code: String
}
