/*
 * Pairs two nullable strings, en and mm, in one value.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class Name(
    val en: String?,
    val mm: String?
)
