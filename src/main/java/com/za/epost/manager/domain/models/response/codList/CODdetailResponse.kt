/*
 * Holds the detail of a cash-on-delivery parcel as a data class that Gson fills from a JSON
 * response. Each property carries @SerializedName with its JSON key and @Expose, so it is kept
 * when Gson is set to use only exposed fields. Nested objects, such as the branches, services,
 * fees, time request, transactions, remarks and tickets, are parsed into their own model types
 * from the labelDetail package. Every property is a var, so callers can change values after
 * parsing, and the data class gives value equality and copy over all of them.
 */
package com.za.epost.manager.domain.models.response.codList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.za.epost.manager.domain.models.response.labelDetail.Accept_branch
import com.za.epost.manager.domain.models.response.labelDetail.Destination_Branch
import com.za.epost.manager.domain.models.response.labelDetail.RemarkModel
import com.za.epost.manager.domain.models.response.labelDetail.Services
import com.za.epost.manager.domain.models.response.labelDetail.Services_fee
import com.za.epost.manager.domain.models.response.labelDetail.Source_branch
import com.za.epost.manager.domain.models.response.labelDetail.TicketsModel
import com.za.epost.manager.domain.models.response.labelDetail.TimeRequest
import com.za.epost.manager.domain.models.response.labelDetail.TransactionParcel

/**
 * Both phone fields, along with transaction, remarks and tickets, are lists, so an empty JSON
 * array gives an empty list. Only accept_branch is nullable and defaults to null. Every other
 * property is non-null and has no default, so building one in code needs every value supplied. The
 * accepting branch appears twice: as the numeric accept_branch_id and as the nested accept_branch
 * object. total_cost is held as text, so any arithmetic must parse it first.
 */
data class CODdetailResponse(

    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("accept_branch_id")
    var accept_branch_id: Int,
    @Expose
    @SerializedName("source_branch")
    var source_branch: Source_branch,
    @Expose
    @SerializedName("")
    var accept_type: String,
    @Expose
    @SerializedName("company_id")
    var company_id: Int,
    @Expose
    @SerializedName("created_at")
    var created_at: String,
    @Expose
    @SerializedName("created_date")
    var created_date: String,
    @Expose
    @SerializedName("creator_id")
    var creator_id: Int,
    @Expose
    @SerializedName("creator_type")
    var creator_type: String,
    @Expose
    @SerializedName("deliver_branch_id")
    var deliver_branch_id: Int,
    @Expose
    @SerializedName("destination_branch")
    var destination_branch: Destination_Branch,

    @Expose
    @SerializedName("accept_branch")
    var accept_branch : Accept_branch? = null,
    @Expose
    @SerializedName("destination_name")
    var destination_name: String,
    @Expose
    @SerializedName("destination_phone")
    var destination_phone: ArrayList<String>,
    @Expose
    @SerializedName("destination_address")
    var destination_address: String,
    @Expose
    @SerializedName("include_products")
    var include_products: String,
    @Expose
    @SerializedName("item_type")
    var item_type: String,
    @Expose
    @SerializedName("merchant_id")
    var merchant_id: Int,
    @Expose
    @SerializedName("pickup_at_po")
    var pickup_at_po: Boolean,
    @Expose
    @SerializedName("purchase_type")
    var purchase_type: String,
    @Expose
    @SerializedName("quantity")
    var quantity: Int,
    @Expose
    @SerializedName("rating_type")
    var rating_type: String,
    @Expose
    @SerializedName("service_type")
    var service_type: String,
    @Expose
    @SerializedName("services")
    var services: Services,

    @Expose
    @SerializedName("services_fee")
    var services_fee: Services_fee,
    @Expose
    @SerializedName("source_name")
    var source_name: String,
    @Expose
    @SerializedName("source_phone")
    var source_phone: ArrayList<String>,
    @Expose
    @SerializedName("source_address")
    var source_address: String,
    @Expose
    @SerializedName("status")
    var status: String,
    @Expose
    @SerializedName("total_cost")
    var total_cost: String,
    @Expose
    @SerializedName("tracking_code")
    var tracking_code: String,
    @Expose
    @SerializedName("cod_code")
    var cod_code: String,
    @Expose
    @SerializedName("transaction")
    var transaction: ArrayList<TransactionParcel>,
    @Expose
    @SerializedName("time_request")
    var time_request: TimeRequest,
    @Expose
    @SerializedName("remarks")
    var remarks: ArrayList<RemarkModel>,
    @Expose
    @SerializedName("tickets")
    var tickets: ArrayList<TicketsModel>,

)
