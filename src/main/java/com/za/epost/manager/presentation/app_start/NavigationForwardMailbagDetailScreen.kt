/*
 * Shows the forward mailbag detail screen for a navigation entry, handing over the nested host
 * controller, scaffold state and auth-expiry callback it holds.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagDetailScreen

internal class NavigationForwardMailbagDetailScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * As an operator invoke, the instance is called with the entry exactly like a destination's
     * composable content function.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ForwardMailbagDetailScreen(navController, scaffoldState, authExpired)
    }
}
