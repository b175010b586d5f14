/*
 * Pairs an action with a status for Gson, and the status travels under the JSON key meta.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RemarkDeliverChangeStatusModel (
    @SerializedName("action")
    @Expose
    var action:String,

    @SerializedName("meta")
    @Expose
    var change_status:String
): Serializable {
}
