/*
 * Label pair with nullable long and short strings.
 */
package com.za.epost.manager.domain.models.response.mailbagList

data class Label(
    val long: String?,
    val short: String?
)
