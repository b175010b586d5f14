/*
 * Wraps the start-handover detail screen as a navigation destination, storing its controller and
 * auth-expiry callback until the graph invokes it.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.start_label.detail.Handover_StartDetailScreen

class HandoverStartDetailDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Forwards both stored values positionally on every composition.
        Handover_StartDetailScreen(navController, authExpired)
    }
}
