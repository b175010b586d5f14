/*
 * Pairs nullable en and mm strings as a type separate from Name.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class NameX(
    val en: String?,
    val mm: String?
)
