/*
 * Models one mail bag as Gson reads it from JSON, with each field bound to its key through
 * SerializedName. Bags can nest, since nested_bags holds more instances of this class, so one
 * response can describe a tree of bags. Serializable marks it for Java object serialization.
 */
package com.za.epost.manager.domain.models.response.mailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class MailBagData : Serializable {
    /**
     * Expose matters only when Gson excludes unexposed fields; every field here is marked, so all
     * are read either way.
     */
    @SerializedName("id")
    @Expose
    var id = 0

    @SerializedName("mailbag_id")
    @Expose
    var mailbag_id = 0

    @SerializedName("tracking_code")
    @Expose
    var tracking_code: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("weight")
    @Expose
    var weight = 0.0

    /**
     * Float while the other weights are Double, so arithmetic mixing them widens to Double.
     */
    @SerializedName("total_weight")
    @Expose
    var total_weight = 0f

    /**
     * The Kotlin name differs from its JSON key received_weight.
     */
    @SerializedName("received_weight")
    @Expose
    var receive_weight = 0.0

    @SerializedName("send_weight")
    @Expose
    var send_weight = 0.0

    @SerializedName("extra_weight")
    @Expose
    var extra_weight = 0.0

    @SerializedName("letter_count")
    @Expose
    var letter_count = 0

    @SerializedName("parcel_count")
    @Expose
    var parcel_count = 0

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("creator")
    @Expose
    var creator: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Bound to the JSON key is_confirm, and keeps false when that key is absent.
     */
    @SerializedName("is_confirm")
    @Expose
    var is_confirmed = false

    @SerializedName("extra_register_letter_count")
    @Expose
    var extra_register_letter_count = 0

    @SerializedName("extra_register_parcel_count")
    @Expose
    var extra_register_parcel_count = 0

    @SerializedName("extra_ordinary_letter_count")
    @Expose
    var extra_ordinary_letter_count = 0

    @SerializedName("extra_money_order")
    @Expose
    var extra_money_order = 0

    @SerializedName("extra_vpl_count")
    @Expose
    var extra_vpl_count = 0

    @SerializedName("extra_vpp_count")
    @Expose
    var extra_vpp_count = 0

    @SerializedName("histories")
    @Expose
    var histories: ArrayList<Histories>? = null

    @SerializedName("created_date")
    @Expose
    var created_date: String? = null

    @SerializedName("label")
    @Expose
    var label: Label? = null

    @SerializedName("labels")
    @Expose
    var labels: ArrayList<Labels>? = null

    /**
     * Each nested bag may hold its own nested_bags, so visiting every bag means descending level
     * by level.
     */
    @SerializedName("nested_bags")
    @Expose
    var nested_bags: ArrayList<MailBagData>? = null

    /**
     * Unlike the other numbers this is nullable, so a JSON null gives null, while a missing key
     * keeps 0.
     */
    @SerializedName("destination_branch_id")
    @Expose
    var destination_branch_id: Int? = 0
}
