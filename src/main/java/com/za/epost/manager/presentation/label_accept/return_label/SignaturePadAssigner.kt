/*
 * Writes each received adapter into the held reference, replacing any earlier one, so
 * ClearSignaturePad and SignatureSubmitAction can reach it when given the same reference.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

internal class SignaturePadAssigner(private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter?>) :
    (SignaturePadAdapter) -> Unit {
    override fun invoke(adapter: SignaturePadAdapter) {
        signaturePadAdapter.element = adapter
    }
}
