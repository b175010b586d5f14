/*
 * Holds one transaction record with nested branch, meta and user objects; every field is nullable,
 * so any may be absent.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Transaction(
    val branch: BranchX?,
    val branch_id: Int?,
    val browser: String?,
    val created_at: String?,
    val id: Int?,
    val label_id: Int?,
    val meta: MetaX?,
    val status: String?,
    val tracking_code: String?,
    val user: User?,
    val user_id: Int?,
    val viewable: Boolean?
)
