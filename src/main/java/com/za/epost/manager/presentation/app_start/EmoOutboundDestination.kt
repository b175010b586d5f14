/*
 * Renders the Emo outbound screen for a navigation entry, using the controller, scaffold state and
 * auth-expiry callback held since construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.emo.outbound.EmoOutboundScreen

/** 277행 `EmoOutboundScreen` 목적지 */
internal class EmoOutboundDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    /**
     * The operator form lets the object be called like a composable lambda.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EmoOutboundScreen(navController, scaffoldState, authExpired)
    }
}
