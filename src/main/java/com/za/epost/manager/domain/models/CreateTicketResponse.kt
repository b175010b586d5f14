/*
 * Holds a ticket-creation reply parsed by Gson, one property per JSON key.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value, not the property name, sets the JSON key, so upated_at maps to
 * "updated_at"; Expose counts only for a Gson built to exclude unannotated fields.
 */
data class CreateTicketResponse(
    @Expose
    @SerializedName("body")
    var body : String,
    @Expose
    @SerializedName("company_id")
    var company_id : Int,
    @Expose
    @SerializedName("emo_id")
    var emo_id : Int,
    @Expose
    @SerializedName("issuer_id")
    var issuer_id : Int,
    @Expose
    @SerializedName("issuer_name")
    var issuer_name : String,
    @Expose
    @SerializedName("type")
    var type : String,
    @Expose
    @SerializedName("updated_at")
    var upated_at : String,
    @Expose
    @SerializedName("created_at")
    var created_at : String,
    @Expose
    @SerializedName("id")
    var id : Int

)
