/*
 * Wraps the handover QR screen as a navigation destination that a graph renders by invoking it
 * with the current entry.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.Handover_QrScreen

/**
 * Only a controller is held; this screen gets no scaffold state or auth-expiry callback.
 */
class LabelHandoverQrDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        Handover_QrScreen(navController)
    }
}
