/*
 * Click handler that navigates to the bluetooth_print route through the supplied NavController.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.navigation.NavController

internal class DetailEmoScreenBluetoothPrint(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(route = "bluetooth_print")
    }

}
