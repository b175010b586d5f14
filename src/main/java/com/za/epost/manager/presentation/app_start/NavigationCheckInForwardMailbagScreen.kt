/*
 * Shows the mailbag check-in screen for a navigation entry, passing along the nested host
 * controller, scaffold state and auth-expiry callback it was built with.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.forward.mailbag.checkIn.CheckInForwardMailbagScreen

internal class NavigationCheckInForwardMailbagScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * The operator lets an instance be called with a back stack entry like a destination's content
     * lambda.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CheckInForwardMailbagScreen(navController, scaffoldState, authExpired = authExpired)
    }
}
