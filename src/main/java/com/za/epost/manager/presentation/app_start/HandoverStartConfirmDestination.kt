/*
 * Shows the hand-over start confirmation screen for a navigation destination, forwarding the host
 * controller and the session-expiry callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.start_label.comfirm.Handover_StartConfirmScreen

internal class HandoverStartConfirmDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // Nothing from the back stack entry is passed on, so this screen gets no route arguments
        // here.
        Handover_StartConfirmScreen(
            navController = navController,
            authExpired = authExpired
        )
    }
}
