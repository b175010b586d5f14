/*
 * Holds one ticket's values as a data class, nesting Issuer, Label, Meta, Message and TicketAssign
 * values beside their plain ids and strings.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * Every property, including list elements, is nullable, so callers must null-check each read.
 */
data class Ticket(
    val body: String?,
    val company_id: Int?,
    val created_at: String?,
    val from: String?,
    val id: Int?,
    val issuer: Issuer?,
    val issuer_id: Int?,
    val issuer_name: String?,
    val label: Label?,
    val label_id: Int?,
    val message: List<Message?>?,
    val meta: Meta?,
    val status: String?,
    val ticketAssign: List<TicketAssign?>?,
    val to: String?,
    val type: String?,
    val updated_at: String?
)
