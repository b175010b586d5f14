/*
 * A callback that does nothing when invoked.
 */
package com.za.epost.manager.presentation.bluetoothPrint

object NoOpLocationPermissionCallback : () -> Unit {
    override fun invoke() = Unit
}
