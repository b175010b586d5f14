/*
 * Nullable town fields; region_id links to a region by id only.
 */
package com.za.epost.manager.domain.models.response.townshipList

data class Town(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val region_id: Int?
)
