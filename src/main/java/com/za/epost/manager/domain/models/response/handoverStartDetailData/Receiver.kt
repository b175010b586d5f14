/*
 * Groups a receiver's id, name, nrc, role, branch and branches, all of which are nullable.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Receiver(
    val branch: Branch?,
    val branches: List<Branche>?,
    val id: Int?,
    val name: String?,
    val nrc: String?,
    val role: Role?
)
