/*
 * Pairs two nullable strings, en and mm, either of which may be null.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class NameX(
    val en: String?,
    val mm: String?
)
