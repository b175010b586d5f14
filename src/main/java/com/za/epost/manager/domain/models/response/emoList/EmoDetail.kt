/*
 * Describes one EMO record as read from JSON. Each property is bound to its snake_case key by
 * @SerializedName. Nested objects such as agent, source, destination and receiver map to their own
 * model classes, and remarks and tickets arrive as lists of label-detail models.
 */
package com.za.epost.manager.domain.models.response.emoList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.za.epost.manager.domain.models.response.labelDetail.RemarkModel
import com.za.epost.manager.domain.models.response.labelDetail.TicketsModel
import java.util.ArrayList

/**
 * Amounts are kept as strings, so any sum or comparison needs them parsed first. created_at and
 * sending_at sit beside separate date and time fields for the same events. The var properties and
 * java.util.ArrayList lists let callers change a parsed record in place.
 */
data class EmoDetail(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("created_at")
    var created_at: String,
    @Expose
    @SerializedName("create_date")
    var create_date: String,
    @Expose
    @SerializedName("create_time")
    var create_time: String,
    @Expose
    @SerializedName("emo_code")
    var emo_code: String,
    @Expose
    @SerializedName("type")
    var type: String,
    @Expose
    @SerializedName("agent_id")
    var agent_id: Int,
    @Expose
    @SerializedName("agent")
    var agent: EMOagent,
    @Expose
    @SerializedName("origin_branch")
    var origin_branch: Int,
    @Expose
    @SerializedName("destination_branch")
    var destination_branch: Int,
    @Expose
    @SerializedName("source")
    var source: SenderReceiverModel,
    @Expose
    @SerializedName("destination")
    var destination: SenderReceiverModel,
    @Expose
    @SerializedName("receiver")
    var receiver: Receiver,
    @Expose
    @SerializedName("send_amount")
    var send_amount: String,
    @Expose
    @SerializedName("actual_amount")
    var actual_amount: String,
    @Expose
    @SerializedName("service_fee")
    var service_fee: String,
    @Expose
    @SerializedName("sending_at")
    var sending_at: String,
    @Expose
    @SerializedName("sending_date")
    var sending_date: String,
    @Expose
    @SerializedName("sending_time")
    var sending_time: String,
    @Expose
    @SerializedName("status")
    var status: String,
    @Expose
    @SerializedName("remarks")
    var remarks: ArrayList<RemarkModel>,
    @Expose
    @SerializedName("tickets")
    var tickets: ArrayList<TicketsModel>
)
