/*
 * Gson fills the day and time strings of a last collection, and toString prints both on one line.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LastCollection : Serializable {
    @SerializedName("day")
    @Expose
    lateinit var day: String
    @SerializedName("time")
    @Expose
    lateinit var time: String

    /**
     * Reading either lateinit field here throws if the JSON lacked it.
     */
    override fun toString(): String {
        return "LastCollection(day=$day, time=$time, )"
    }


}
