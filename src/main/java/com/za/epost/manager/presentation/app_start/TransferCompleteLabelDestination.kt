/*
 * Shows the completed transfer label screen for a navigation destination, forwarding the host
 * controller, shared scaffold state and session-expiry callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_transfer.complete_label.Transfer_CompleteLabel_Screen

internal class TransferCompleteLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {

    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The scaffold state is forwarded unchanged, so this screen shares one scaffold with the
        // other destinations built from the same state.
        Transfer_CompleteLabel_Screen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
