/*
 * Callback that switches Bluetooth off when it is on and then navigates to the
 * receive_miss_smart_envelope route.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.bluetooth.BluetoothAdapter
import androidx.navigation.NavController

internal class DisableBluetoothAndNavigate(
    private val bluetoothAdapter: BluetoothAdapter,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        // If Bluetooth is already off, only the navigation runs.
        if (bluetoothAdapter.isEnabled) {
            bluetoothAdapter.disable()
        }
        navController.navigate("receive_miss_smart_envelope")
    }
}
