/*
 * Copies the text in the toSign reference into the sign hint, reading it at call time rather than
 * at construction.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SetSignHintToSign(
    private val toSign: Ref.ObjectRef<String>,
    private val signHint: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        setSignHint(signHint,toSign.element)
    }

}
