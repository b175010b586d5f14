/*
 * Holds a composable lambda and runs it unchanged when invoked, so it can be passed as an object.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import androidx.compose.runtime.Composable

class CaptureBitmapContent(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        content.invoke()
    }

}
