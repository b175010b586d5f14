/*
 * Same two nullable fields as Pivot, but a distinct type, so instances never compare equal.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class PivotX(
    val agent_id: Int?,
    val branch_id: Int?
)
