/*
 * Holds one history entry of a forward check-in record: an id plus status, creator and
 * creation-time strings.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Histories : Serializable {
        @field:SerializedName("id")
        @field:Expose
        var id = 0

        /**
         * These strings are lateinit, so reading one before Gson fills it, or after its key was
         * absent, throws UninitializedPropertyAccessException.
         */
        @field:SerializedName("status")
        @field:Expose
        lateinit var status: String

        @field:SerializedName("creator")
        @field:Expose
        lateinit var creator: String

        @field:SerializedName("created_at")
        @field:Expose
        lateinit var created_at: String
}
