/*
 * A composable function object that draws SharePrint with the view model it holds each time it is
 * invoked.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import androidx.compose.runtime.Composable

class SharePrintContent(
    private val bluetoothPrintViewModel: BluetoothPrintViewModel
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        SharePrint(viewModel = bluetoothPrintViewModel)
    }

}
