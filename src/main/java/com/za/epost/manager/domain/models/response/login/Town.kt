/*
 * Town record with an id and two name fields, all nullable.
 */
package com.za.epost.manager.domain.models.response.login

data class Town(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?
)
