/*
 * Decodes the image at the picked URI. When decoding succeeds, it stores the bitmap and URI in the
 * view model, starts barcode scanning and marks an image as selected.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

internal fun loadSecondScreenImage(
    secondScreenResult: State<Uri?>,
    context: Ref.ObjectRef<Context>,
    viewModel: CreateSmartEnvelopeViewModel,
) {
    // A null URI leaves the view model untouched.
    secondScreenResult.value?.let { uri ->
        val bitmap = MediaStore.Images.Media.getBitmap(context.element.contentResolver, uri)
        if (bitmap != null) {
            viewModel.bitmap = bitmap
            viewModel.runBarcodeScanner(bitmap, uri, context.element)
            viewModel.imageUri.value = uri
            viewModel.selectedImage.value = true
        }
    }
}
