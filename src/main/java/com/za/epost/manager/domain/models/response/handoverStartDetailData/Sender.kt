/*
 * Holds a sender's identity, role and branch data, every field nullable.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Sender(
    val branch: BranchX?,
    val branches: List<BrancheX?>?,
    val id: Int?,
    val name: String?,
    val nrc: String?,
    val role: RoleX?
)
