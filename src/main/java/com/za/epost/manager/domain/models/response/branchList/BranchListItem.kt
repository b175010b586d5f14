/*
 * Holds one branch record whose fields are all nullable, so any value left out stays null instead
 * of blocking construction.
 */
package com.za.epost.manager.domain.models.response.branchList

data class BranchListItem(
    val agent_group_id: Any?,
    val agent_service_id: Int?,
    val cod: Boolean?,
    val emo: Boolean?,
    val express: Boolean?,
    val flight: Boolean?,
    val foreign_mail: Any?,
    val id: Int?,
    val latitude: Double?,
    val location_info_en: String?,
    val location_info_mm: String?,
    val locker_support: Boolean?,
    val longitude: Double?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val self_deliver: Boolean?,
    val service_branch_id: Any?,
    val type: String?
)
