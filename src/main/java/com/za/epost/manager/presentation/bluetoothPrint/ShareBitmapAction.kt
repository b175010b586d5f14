/*
 * When invoked, reads shareBitmap, which runs the capture lambda at that moment, and shares the
 * result. Nothing happens if the result is null.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import android.content.Context
import android.graphics.Bitmap

class ShareBitmapAction(
    private val bluetoothPrintViewModel: BluetoothPrintViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        bluetoothPrintViewModel.shareBitmap?.let { share(it, context) }
    }
}
