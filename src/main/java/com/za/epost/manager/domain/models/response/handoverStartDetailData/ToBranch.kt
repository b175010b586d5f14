/*
 * Holds branch ids, names, postcodes, serial number, type and status; any property may be null.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class ToBranch(
    val agent_service_id: Int?,
    val id: Int?,
    val location_postcode: String?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val serial_no: Int?,
    val status: Boolean?,
    val type: String?
)
