/*
 * Pairs nullable en and mm strings as a type distinct from Name and NameX.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class NameXX(
    val en: String?,
    val mm: String?
)
