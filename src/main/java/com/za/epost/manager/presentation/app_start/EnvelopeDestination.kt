/*
 * Renders the envelope sale screen for a navigation entry; the controller, scaffold state and
 * auth-expiry callback come from the constructor and stay fixed for the object's life.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.sale.envelope.EnvelopeScreen

/** 257행 `EnvelopeScreen` 목적지 */
internal class EnvelopeDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnvelopeScreen(navController, scaffoldState, authExpired)
    }
}
