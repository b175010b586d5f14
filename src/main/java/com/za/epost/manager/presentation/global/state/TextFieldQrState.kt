/*
 * Holds field text, error text, a clear flag and a hasQr flag, defaulting to empty and false.
 */
package com.za.epost.manager.presentation.global.state

data class TextFieldQrState(
    val text: String = "",
    val error: String = "",
    val clear: Boolean = false,
    val hasQr: Boolean = false
)
