/*
 * Holds one message's text, type, ticket_id, solver fields and timestamp strings, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Message(
    val created_at: String?,
    val id: Int?,
    val message: String?,
    val solver_id: Int?,
    val solver_name: String?,
    val ticket_id: Int?,
    val type: String?,
    val updated_at: String?
)
