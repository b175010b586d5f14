/*
 * Pair of nullable strings en and mm; either may be null.
 */
package com.za.epost.manager.domain.models.response.login

data class Name(
    val en: String?,
    val mm: String?
)
