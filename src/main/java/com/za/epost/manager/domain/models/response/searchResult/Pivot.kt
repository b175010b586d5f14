/*
 * Holds a nullable agent_id and branch_id pair; either may be absent.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Pivot(
    val agent_id: Int?,
    val branch_id: Int?
)
