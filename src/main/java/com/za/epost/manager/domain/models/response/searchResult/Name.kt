/*
 * Pairs nullable en and mm strings; data-class equality compares both values.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Name(
    val en: String?,
    val mm: String?
)
