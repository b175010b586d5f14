/*
 * Empties the shared sign hint, the condition SubmitDeliver needs before it submits a signature.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.compose.runtime.MutableState

internal class ClearSignHint(
    private val signHint: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        setSignHint(signHint,"")
    }

}
