/*
 * Turns the outbound mailbag creation screen into a destination object. It captures the navigation
 * controller, scaffold state and auth-expired callback at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.mailbag.outbound.add_chaw.CreateOutboundMailbagScreen

class CreateOutboundMailbagDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Invoked like a function with the back stack entry, which is ignored rather than forwarded to
     * the screen.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CreateOutboundMailbagScreen(navController, scaffoldState, authExpired)
    }
}
