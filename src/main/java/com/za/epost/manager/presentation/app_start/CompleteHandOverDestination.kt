/*
 * Shows the hand-over completion screen for a navigation destination, forwarding the host
 * controller and the session-expiry callback it was built with.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_transfer.start_label.detail.CompleteHandOverScreen

internal class CompleteHandOverDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is not read, so route arguments never reach this screen from here.
        CompleteHandOverScreen(
            navController = navController,
            authExpired = authExpired
        )
    }
}
