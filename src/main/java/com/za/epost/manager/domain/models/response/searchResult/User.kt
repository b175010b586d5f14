/*
 * Holds a user with one branch, a branch list and a role, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class User(
    val branch: BranchXX?,
    val branches: List<BrancheX>?,
    val id: Int?,
    val name: String?,
    val nrc: String?,
    val role: RoleXX?
)
