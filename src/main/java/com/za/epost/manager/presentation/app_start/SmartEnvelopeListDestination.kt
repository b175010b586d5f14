/*
 * Renders the smart envelope list screen for a navigation entry with the controller, scaffold
 * state and auth-expiry callback captured at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.sale.smart_envelope.SmartEnvelopeListScreen

/** 266행 `SmartEnvelopeListScreen` 목적지 */
internal class SmartEnvelopeListDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    /**
     * Marked composable, so it may only be called from composition.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SmartEnvelopeListScreen(navController, scaffoldState, authExpired)
    }
}
