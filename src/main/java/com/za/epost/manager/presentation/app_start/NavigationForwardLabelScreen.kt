/*
 * Shows the forward label screen for a navigation entry, with the nested host controller, scaffold
 * state and auth-expiry callback passed in at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.forward.label.ForwardLabelScreen

internal class NavigationForwardLabelScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Calling the instance with a back stack entry recomposes the screen using the same captured
     * controller, scaffold state and callback.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ForwardLabelScreen(navController, scaffoldState, authExpired)
    }
}
