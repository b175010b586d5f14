/*
 * Mutable message and code pair; the code defaults to a dash.
 */
package com.za.epost.manager.common

data class AppError(
    var message: String = "",

    var code: String = "-"
)
