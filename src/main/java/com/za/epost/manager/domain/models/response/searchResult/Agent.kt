/*
 * Holds an agent's id, name, nrc and role, one branch and a branch list, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Agent(
    val branch: Branch?,
    val branches: List<Branche>?,
    val id: Int?,
    val name: String?,
    val nrc: String?,
    val role: RoleX?
)
