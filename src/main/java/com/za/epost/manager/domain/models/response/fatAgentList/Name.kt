/*
 * Two nullable strings, en and mm; the same shape as NameX, but a distinct type that cannot be
 * passed where NameX is expected.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class Name(
    val en: String?,
    val mm: String?
)
