/*
 * Shows the transfer start detail screen for a navigation destination, forwarding the host
 * controller and the session-expiry callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_transfer.start_label.detail.Transfer_StartDetailScreen

internal class TransferStartDetailDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is not read, so this call passes the screen no route arguments.
        Transfer_StartDetailScreen(
            navController = navController,
            authExpired = authExpired,
        )
    }
}
