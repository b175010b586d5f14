/*
 * One label entry with its ids, tracking code and scanned flag, all nullable.
 */
package com.za.epost.manager.domain.models.response.agentLabelList

import androidx.annotation.Keep

@Keep
data class AgentLabelListItem(
    val agent_id: Int?,
    val id: Int?,
    val scanned: Boolean?,
    val tracking_code: String?
)
