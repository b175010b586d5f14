/*
 * One agent entry with its name and label count; every field is nullable.
 */
package com.za.epost.manager.domain.models.response.agentList

import androidx.annotation.Keep

@Keep
data class AgentListItem(
    val agent_id: Int?,
    val agent_name: String?,
    val label_count: Int?
)
