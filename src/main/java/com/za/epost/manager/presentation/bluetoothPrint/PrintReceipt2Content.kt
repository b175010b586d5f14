/*
 * A composable function object that draws PrintReceipt2 with the same view model it was built with
 * on every invocation.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import androidx.compose.runtime.Composable

class PrintReceipt2Content(
    private val bluetoothPrintViewModel: BluetoothPrintViewModel
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        PrintReceipt2(viewModel = bluetoothPrintViewModel)
    }

}
