/*
 * Same four nullable fields as labelList's SourceBranch, yet a separate, incompatible class.
 */
package com.za.epost.manager.domain.models.response.login

data class AllBranche(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?
)
