/*
 * Wraps a NavController as a no-argument function that goes to the bluetooth_print route when
 * invoked.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.navigation.NavController

class NavigateToBluetoothPrint(private val navController: NavController): Function0<Unit> {
    override fun invoke() {
        return navController.navigate("bluetooth_print")
    }

}
