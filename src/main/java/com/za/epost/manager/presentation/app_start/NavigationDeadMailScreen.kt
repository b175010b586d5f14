/*
 * Shows the dead mail screen for a navigation entry, reusing the nested host controller, scaffold
 * state and auth-expiry callback captured at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.lost_and_dead.dead_mail.DeadMailScreen

internal class NavigationDeadMailScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Called as a function with the entry, so an instance can serve directly as a destination's
     * composable content.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        DeadMailScreen(navController, scaffoldState, authExpired)
    }
}
