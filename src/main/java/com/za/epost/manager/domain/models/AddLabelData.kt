/*
 * Gson payload with a tracking code and an agentId written as agent_id.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.SerializedName

data class AddLabelData(
    @SerializedName("agent_id")
    val agentId: Int,
    val tracking_code: String
)
