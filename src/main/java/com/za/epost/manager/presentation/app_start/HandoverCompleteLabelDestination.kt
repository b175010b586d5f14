/*
 * Shows the completed hand-over label list for a navigation destination, forwarding the host
 * controller, shared scaffold state and session-expiry callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.complete_label.list.Handover_CompleteLabelScreen

internal class HandoverCompleteLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The scaffold state is passed through unchanged, so this screen works on the same
        // scaffold as the other destinations built with it.
        Handover_CompleteLabelScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
