/*
 * Carries one reason in two text forms, reason_en and reason_mm, either possibly null.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Reason(
    val reason_en: String?,
    val reason_mm: String?
)
