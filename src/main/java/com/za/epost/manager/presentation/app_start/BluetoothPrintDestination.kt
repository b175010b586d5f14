/*
 * Wraps the BluetoothPrint screen as a composable called with a back-stack entry. It holds the
 * navigation controller so that screen can move to other routes.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.bluetoothPrint.BluetoothPrint

internal class BluetoothPrintDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        BluetoothPrint(
            navController
        )
    }
}
