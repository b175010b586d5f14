/*
 * Shows the forward label detail screen for a navigation entry, supplying the nested host
 * controller, scaffold state and auth-expiry callback stored in the constructor.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.forward.label.DetailForwordLabelScreen

internal class NavigationDetailForwordLabelScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Being an operator invoke, an instance can be called with the entry in the same way as a
     * destination's content lambda.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        DetailForwordLabelScreen(navController, scaffoldState, authExpired)
    }
}
