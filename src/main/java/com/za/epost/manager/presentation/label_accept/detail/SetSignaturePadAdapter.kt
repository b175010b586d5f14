/*
 * Receives the signature pad adapter and stores it in the shared reference, so that
 * ClearSignaturePad and SubmitDeliver can reach it later.
 */
package com.za.epost.manager.presentation.label_accept.detail

import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

internal class SetSignaturePadAdapter(
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter>
) : Function1<SignaturePadAdapter, Unit> {
    override fun invoke(p1: SignaturePadAdapter) {
        signaturePadAdapter.element = p1
    }

}
