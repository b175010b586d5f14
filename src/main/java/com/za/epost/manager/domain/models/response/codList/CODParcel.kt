/*
 * Holds one parcel entry that Gson fills from JSON, with each field bound to the key named in its
 * SerializedName annotation. Expose marks every field, so a Gson instance that excludes
 * unannotated fields still reads them all. Serializable lets a whole instance, including its
 * nested label, be written out as one object.
 */
package com.za.epost.manager.domain.models.response.codList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CODParcel: Serializable{

    /**
     * The Int fields keep 0 when their key is absent, because the no-argument constructor runs
     * their initializers.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("label_id")
    @Expose
    var label_id: Int = 0

    /**
     * If this key is missing or null, the backing field stays null, so reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    @SerializedName("label")
    @Expose
    lateinit var label: CODdetailResponse

    @SerializedName("created_at")
    @Expose
    lateinit var created_at: String

    @SerializedName("tracking_code")
    @Expose
    lateinit var tracking_code: String

    @SerializedName("cod_code")
    @Expose
    lateinit var cod_code: String

    @SerializedName("type")
    @Expose
    lateinit var type: String

    @SerializedName("customer_name")
    @Expose
    lateinit var customer_name:String

    @SerializedName("origin")
    @Expose
    lateinit var origin:String

    @SerializedName("destination")
    @Expose
    lateinit var destination:String

    /**
     * Amounts stay as strings here; nothing in this class parses or sums them.
     */
    @SerializedName("send_amount")
    @Expose
    lateinit var send_amount:String

    @SerializedName("actual_amount")
    @Expose
    lateinit var actual_amount:String

    @SerializedName("sent_at")
    @Expose
    lateinit var sent_at:String

    @SerializedName("status")
    @Expose
    lateinit var status:String
    /**
     * Reads every field, including the nested label's own toString, so it throws if any lateinit
     * field was never set.
     */
    override fun toString(): String {
        return "CODParcelResponse(id=$id, " +
                "label_id=$label_id, " +
                "label=$label, " +
                "created_at=$created_at, " +
                "tracking_code=$tracking_code, " +
                "cod_code=$cod_code, " +
                "type=$type, " +
                "customer_name=$customer_name, " +
                "origin=$origin, " +
                "destination=$destination, " +
                "send_amount=$send_amount, " +
                "actual_amount=$actual_amount, " +
                "sent_at=$sent_at, " +
                "status=$status, " +
                ")"
    }
}
