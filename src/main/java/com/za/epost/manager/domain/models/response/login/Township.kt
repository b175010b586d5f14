/*
 * Like Town, plus a slug; all four fields may be null.
 */
package com.za.epost.manager.domain.models.response.login

data class Township(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val slug: String?
)
