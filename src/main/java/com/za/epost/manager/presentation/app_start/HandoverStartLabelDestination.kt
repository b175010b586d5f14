/*
 * Exposes the start-handover label list as a navigation destination, storing the controller,
 * scaffold state and auth-expiry callback it needs until the graph invokes it.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_handover.start_label.list.Handover_StartLabelScreen

class HandoverStartLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // authExpired is passed by name, so it binds to that parameter wherever it sits in the
        // screen's signature.
        Handover_StartLabelScreen(navController, scaffoldState, authExpired = authExpired)
    }
}
