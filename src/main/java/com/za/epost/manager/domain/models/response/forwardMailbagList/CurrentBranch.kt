/*
 * Holds a branch's id, two names and type, each nullable.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class CurrentBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val type: String?
)
