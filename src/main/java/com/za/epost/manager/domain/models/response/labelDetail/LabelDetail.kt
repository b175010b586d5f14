/*
 * Describes the detail record of one postal label (parcel) as Gson maps it from a JSON response.
 * The record holds the sender and recipient address parts, fees, status and tracking codes, locker
 * and pickup flags, transactions, remarks, tickets and payment settings. Nested values such as
 * regions, towns, fees and payment configs are their own model types, which Gson fills recursively
 * from the matching JSON objects. The class has no behaviour of its own. Other code reads its
 * properties after parsing, and can change most of them because they are declared var.
 */
package com.za.epost.manager.domain.models.response.labelDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LabelDetail(
        @Expose
        @SerializedName("id")
        var id: Int,
        @Expose
        @SerializedName("accept_branch_id")
        var accept_branch_id: Int = 0,
        @Expose
        @SerializedName("accept_type")
        var accept_type: String,
        @Expose
        @SerializedName("pickup_at_parcel_locker")
        var pickup_at_locker: Boolean,
        @Expose
        @SerializedName("parcelLockerLogs")
        var parcelLockerLogs: ParcelLockerLogs? = null,
        @Expose
        @SerializedName("company_id")
        var company_id: Int,
        @Expose
        @SerializedName("compensation_fee")
        var compensation_fee: CompensationFee,
        @Expose
        @SerializedName("created_at")
        var created_at: String = "2020-09-22 15:35:30",
        @Expose
        @SerializedName("claim_amount")
        var claim_amount: Int = 0,
        @Expose
        @SerializedName("creator_id")
        var creator_id: Int = 0,
        @Expose
        @SerializedName("creator_type")
        var creator_type: String,
        @Expose
        @SerializedName("deliver_branch_id")
        var deliver_branch_id: Int = 0,
        @Expose
        @SerializedName("destination_branch")
        var destination_branch: DestinationBranch,
        var destination_name : String,
        @Expose
        @SerializedName("destination_no")
        var destination_no: String,
        var destination_phone: ArrayList<String>?=null,
        @Expose
        @SerializedName("destination_postcode")
        var destination_postcode: String,
        @Expose
        @SerializedName("destination_quarter")
        var destination_quarter: String,
        @Expose
        @SerializedName("destination_region")
        var destination_region: DestinationRegion,
        @Expose
        @SerializedName("destination_street")
        var destination_street: String,
        @Expose
        @SerializedName("destination_town")
        var destination_town: DestinationTown,
        @Expose
        @SerializedName("destination_township")
        var destination_township: DestinationTownship,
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
        @SerializedName("label_id")
        var label_id: String,
        @Expose
        @SerializedName("pickup_at_po")
        var pickup_at_po: Boolean = false,
        @Expose
        @SerializedName("purchase_type")
        var purchase_type: String,
        @Expose
        @SerializedName("rating_type")
        var rating_type: String,
        @Expose
        @SerializedName("service_type")
        var service_type: String,
        @Expose
        @SerializedName("custom_fee")
        var custom_fee: Int,
        @Expose
        @SerializedName("postal_fee")
        var postal_fee: Int,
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
        @SerializedName("source_no")
        var source_no: String,
        @Expose
        @SerializedName("source_phone")
        var source_phone: ArrayList<String>? = null,
        @Expose
        @SerializedName("source_postcode")
        var source_postcode: String,
        @Expose
        @SerializedName("source_quarter")
        var source_quarter: String,
        @Expose
        @SerializedName("source_region")
        var source_region: SourceRegion,
        @Expose
        @SerializedName("source_town")
        var source_town: SourceTown,
        @Expose
        @SerializedName("source_street")
        var source_street: String,
        @Expose
        @SerializedName("source_township")
        var source_township: SourceTownship,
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
        @SerializedName("updated_at")
        var updated_at: String,
        @Expose
        @SerializedName("weight")
        var weight: Float = 0f,
        @Expose
        @SerializedName("flat")
        var flat: String,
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
        @SerializedName("is_already_hold_mail")
        var is_already_hold_mail: Boolean,
        @Expose
        @SerializedName("final_date")
        var final_date: String,
        @Expose
        @SerializedName("parcel_locker_button_show")
        var parcel_locker_button_show: Boolean,
        var tickets: ArrayList<TicketsModel>,
        var return_claim_branch_id: Int,
        var deliver_type: String,
        var payable : Payable,

        val is_paid : Boolean,
        val payment_type : String,
        val accept_paid : Boolean,
        val deliver_paid : Boolean,
        @Expose
        @SerializedName("payment_methods")
        var payment_methods: PaymentMethod,
        @Expose
        @SerializedName("payment_button_configs")
        var payment_button_config: PaymentButtonConfig
)
