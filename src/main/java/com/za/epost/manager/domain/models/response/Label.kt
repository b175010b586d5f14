/*
 * Holds a label's long and short strings, read from the JSON keys long and short.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Label : Serializable {
        /**
         * Both are lateinit, so reading one that Gson never set throws.
         */
        @field:SerializedName("long")
        @field:Expose
        lateinit var long: String

        @field:SerializedName("short")
        @field:Expose
        lateinit var short: String

}
