/*
 * Holds a nullable agent_id and branch_id, compared by value as a data class.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Pivot(
    val agent_id: Int?,
    val branch_id: Int?
)
