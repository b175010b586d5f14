/*
 * Holds two nullable strings, first and last, with no logic of its own.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Links(
    val first: String?,
    val last: String?
)
