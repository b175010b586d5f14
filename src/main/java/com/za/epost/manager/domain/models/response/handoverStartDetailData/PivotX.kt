/*
 * Carries the same two nullable ids as Pivot, but as a separate type.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class PivotX(
    val agent_id: Int?,
    val branch_id: Int?
)
