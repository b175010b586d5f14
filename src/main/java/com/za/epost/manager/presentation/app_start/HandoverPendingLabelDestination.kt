/*
 * Exposes the pending-handover label list as a callable navigation destination whose controller,
 * scaffold state and auth-expiry callback are set once by whoever builds the graph.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.pending_label.list.Handover_PendingLabelScreen

class HandoverPendingLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Arguments are positional, so their order must match the screen's own parameter order.
        Handover_PendingLabelScreen(navController, scaffoldState, authExpired)
    }
}
