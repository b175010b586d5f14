/*
 * Branch record with an id, two names, a postcode and place fields; every field may be null.
 */
package com.za.epost.manager.domain.models.response.codList

data class DestinationBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val region: List<Any>?,
    val town: List<Any>?,
    val township: TownshipX?
)
