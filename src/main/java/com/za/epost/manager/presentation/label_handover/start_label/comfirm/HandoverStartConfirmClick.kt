/*
 * Acts as the click handler of the handover-start confirm button. At click time it reads the
 * shared adapter holder and the receiver-name state, then either shows a toast or passes the name
 * and a signature bitmap to the view model.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

/**
 * Confirm action: needs a non-blank receiver name and a ready pad, else only a toast is shown.
 */
internal class HandoverStartConfirmClick(
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter?>,
    private val context: Context,
    private val viewModel: Handover_StartConfirmViewModel,
    private val receiverName: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The holder is read on each click, so a pad that became ready after this handler was
        // built is still seen.
        val adapter = signaturePadAdapter.element
        if (receiverName.value.isBlank() || adapter == null) {
            Toast.makeText(context, "Receiver name and signature are required", Toast.LENGTH_SHORT).show()
        } else {
            viewModel.handoverStartConfirm(receiverName.value, adapter.getSignatureBitmap())
        }
    }
}
