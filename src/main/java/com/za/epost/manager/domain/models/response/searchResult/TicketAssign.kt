/*
 * Holds an Agent value with agent_id, id and ticket_id, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class TicketAssign(
    val agent: Agent?,
    val agent_id: Int?,
    val id: Int?,
    val ticket_id: Int?
)
