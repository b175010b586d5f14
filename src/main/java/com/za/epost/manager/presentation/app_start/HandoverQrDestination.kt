/*
 * Wraps the handover QR screen in a destination object holding just the navigation controller,
 * with no scaffold state or auth-expired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.HandoverQrScreen

class HandoverQrDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HandoverQrScreen(navController)
    }

}
