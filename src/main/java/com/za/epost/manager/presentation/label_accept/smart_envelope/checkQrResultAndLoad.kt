/*
 * Shows a wait toast and clears confirm. It then loads the image when a QR result exists, and
 * otherwise shows the tracking code text in a toast.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref

internal fun checkQrResultAndLoad(
    context: Ref.ObjectRef<Context>,
    viewModel: CreateSmartEnvelopeViewModel,
    str: Ref.ObjectRef<String>,
) {
    Toast.makeText(
        context.element,
        "Please Wait a few second!",
        Toast.LENGTH_LONG
    ).show()
    // This is reset before the branch, so confirm ends up false on both paths.
    viewModel.confirm.value = false
    if (viewModel.qrResult.value.isNotEmpty()) {
        viewModel.loadingImage(context.element, str.element)
    } else {
        Toast.makeText(
            context.element,
            " Tracking Code ${viewModel.resultText.value} ",
            Toast.LENGTH_LONG
        ).show()
    }
}
