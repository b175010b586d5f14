/*
 * Holds one forward check-in record as Gson reads it from JSON; it serves as a list item and as a
 * single-record payload. Being Serializable, it is written by Java serialization together with the
 * labels, histories and label it holds, so those element types need to be Serializable too.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ForwardCheckInListData : Serializable {
        /**
         * Numeric fields start at zero through the no-argument constructor, so a key missing from
         * the payload leaves 0 or 0f rather than null.
         */
        @field:SerializedName("id")
        @field:Expose
        var id = 0

        /**
         * Named status but bound to the JSON key transaction_status; the key status goes to
         * mstatus below.
         */
        @field:SerializedName("transaction_status")
        @field:Expose
        var status: String? = null

        /**
         * Takes the JSON key status, which is separate from the transaction_status held in status.
         */
        @field:SerializedName("status")
        @field:Expose
        var mstatus: String? = null

        @field:SerializedName("type")
        @field:Expose
        var type: String? = null

        @field:SerializedName("source")
        @field:Expose
        var source: String? = null

        @field:SerializedName("destination")
        @field:Expose
        var destination: String? = null

        @field:SerializedName("creator")
        @field:Expose
        var creator: String? = null

        @field:SerializedName("mailbag_id")
        @field:Expose
        var mailbag_id = 0

        @field:SerializedName("labels")
        @field:Expose
        var labels: ArrayList<Labels>? = null

        @field:SerializedName("histories")
        @field:Expose
        var histories: ArrayList<Histories>? = null

        @field:SerializedName("label")
        @field:Expose
        var label: Label? = null

        @field:SerializedName("created_at")
        @field:Expose
        var created_at: String? = null

        @field:SerializedName("created_date")
        @field:Expose
        var created_date: String? = null

        @field:SerializedName("letter_count")
        @field:Expose
        var letter_count = 0

        @field:SerializedName("parcel_count")
        @field:Expose
        var parcel_count = 0

        @field:SerializedName("tracking_code")
        @field:Expose
        var tracking_code: String? = null

        @field:SerializedName("total_weight")
        @field:Expose
        var total_weight = 0f
}
