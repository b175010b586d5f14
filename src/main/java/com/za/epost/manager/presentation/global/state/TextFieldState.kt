/*
 * Holds field text and error text, both reassignable in place, plus a clear flag.
 */
package com.za.epost.manager.presentation.global.state

data class TextFieldState(
    var text: String = "",
    var error: String = "",
    val clear: Boolean = false
)
