/*
 * Copies the text currently held in toSign into the sign hint state whenever it is invoked.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class SignHintFromSignText : () -> Unit {
    override fun invoke() {
        // The reference is read at call time, so a null element sets the hint to null.
        signHint.value = toSign.element
    }

    constructor(toSign: Ref.ObjectRef<String?>, signHint: MutableState<String?>) : super() {
        this.toSign = toSign
        this.signHint = signHint
    }

    private val toSign: Ref.ObjectRef<String?>
    private val signHint: MutableState<String?>
}
