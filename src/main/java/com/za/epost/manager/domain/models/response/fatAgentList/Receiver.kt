/*
 * Groups a Branch, an id, a name and a Role, each nullable.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Receiver(
    val branch: Branch?,
    val id: Int?,
    val name: String?,
    val role: Role?
)
