/*
 * Clears the drawing on the stored signature pad adapter, and does nothing until
 * SetSignaturePadAdapter has stored one.
 */
package com.za.epost.manager.presentation.label_accept.detail

import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

internal class ClearSignaturePad(
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter>
) : Function0<Unit> {
    override fun invoke() {
        signaturePadAdapter.element?.clear()
    }

}
