/*
 * Holds a town's id and two name strings, each nullable.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Town(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
