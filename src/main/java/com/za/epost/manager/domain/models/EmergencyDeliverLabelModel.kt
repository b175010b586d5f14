/*
 * Carries a list of action strings, a rollback flag and a meta string as one Gson-mapped JSON
 * object.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmergencyDeliverLabelModel(
    @Expose
    @SerializedName("actions")
    var actions : ArrayList<String>,
    @Expose
    @SerializedName("rollback")
    var rollback : Boolean,
    @Expose
    @SerializedName("meta")
    var meta : String

)
