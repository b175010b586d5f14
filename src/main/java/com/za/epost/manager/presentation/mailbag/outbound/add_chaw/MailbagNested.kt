/*
 * Holds a nullable code, empty by default, a status flag starting false and a nullable id starting
 * at 0.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

data class MailbagNested (
    var mailbagnested_Code: String? = "",
    var status: Boolean = false,
    var id: Int? = 0
)
