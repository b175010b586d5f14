/*
 * Clears the pad through the held adapter reference, and does nothing while no adapter has been
 * stored there yet.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

internal class ClearSignaturePad(private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter?>) :
    () -> Unit {

    override fun invoke() {
        signaturePadAdapter.element?.clear()
    }
}
