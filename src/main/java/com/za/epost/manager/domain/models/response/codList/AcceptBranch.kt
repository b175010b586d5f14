/*
 * Describes a branch; every field is nullable, and region and town hold untyped list elements.
 */
package com.za.epost.manager.domain.models.response.codList

data class AcceptBranch(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val postcode: String?,
    val region: List<Any>?,
    val town: List<Any>?,
    val township: Township?
)
