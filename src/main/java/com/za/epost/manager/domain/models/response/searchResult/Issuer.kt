/*
 * Groups an issuer's id, name, nrc, Role and an untyped branches list, all nullable.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Issuer(
    val branches: List<Any>?,
    val id: Int?,
    val name: String?,
    val nrc: String?,
    val role: Role?
)
