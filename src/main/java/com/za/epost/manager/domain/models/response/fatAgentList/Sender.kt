/*
 * Holds a sender's id, name, branch and role; each may be null.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Sender(
    val branch: BranchX?,
    val id: Int?,
    val name: String?,
    val role: RoleX?
)
