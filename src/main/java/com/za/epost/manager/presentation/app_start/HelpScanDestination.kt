/*
 * Adapts the help-scan screen of the accept flow into a navigation destination that forwards its
 * stored controller, scaffold state and auth-expiry callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.scan_label.helpScan.HelpScanScreen

class HelpScanDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Positional arguments, so a reordering of the screen's parameters must be mirrored here.
        HelpScanScreen(navController, scaffoldState, authExpired)
    }
}
