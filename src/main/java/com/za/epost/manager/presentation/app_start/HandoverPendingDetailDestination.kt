/*
 * Wraps the pending-handover detail screen as a navigation destination that a graph renders by
 * invoking an instance with the current back stack entry.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.pending_label.detail.Handover_PendingDetailScreen

class HandoverPendingDetailDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // The controller and callback are fixed at construction and forwarded unchanged on each
        // composition.
        Handover_PendingDetailScreen(navController, authExpired)
    }
}
