/*
 * Sets the held sign hint to an empty string, which SignatureSubmitAction's check treats as
 * signed.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState

internal class ClearSignHint(private val signHint: MutableState<String>) : () -> Unit {
    override fun invoke() {
        signHint.value = ""
    }
}
