/*
 * Request body for creating one outbound mail bag. It holds the bag type, the destination branch,
 * the bag's own tracking code, the tracking codes of its labels, the nested_ids, and a set of
 * extra counts plus an extra weight.
 */
package com.za.epost.manager.domain.models.request.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOutboundMailbagModel(
    @SerializedName("bag_type")
    @Expose
    var bag_type: String,
    @SerializedName("destination_branch_id")
    @Expose
    var destination_branch_id: Int,
    @SerializedName("bag_tracking_code")
    @Expose
    var bag_tracking_code: String,
    @SerializedName("labels_tracking_code")
    @Expose
    var labels_tracking_code: MutableList<String>,
    @SerializedName("nested_ids")
    @Expose
    var nested_ids: MutableList<Int>,
    @SerializedName("extra_register_letter_count")
    @Expose
    var extra_register_letter_count: Int,
    @SerializedName("extra_register_parcel_count")
    @Expose
    var extra_register_parcel_count: Int,
    @SerializedName("extra_ordinary_letter_count")
    @Expose
    var extra_ordinary_letter_count: Int,
    @SerializedName("extra_money_order")
    @Expose
    var extra_money_order: Int,
    @SerializedName("extra_vpp_count")
    @Expose
    var extra_vpp_count: Int,
    @SerializedName("extra_vpl_count")
    @Expose
    var extra_vpl_count: Int,
    @SerializedName("extra_weight")
    @Expose
    var extra_weight: Double
)
