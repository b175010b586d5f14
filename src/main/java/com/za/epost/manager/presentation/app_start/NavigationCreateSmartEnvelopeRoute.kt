/*
 * Captures the navigation controller, scaffold state and auth-expired callback at construction,
 * and supplies those same three values to the smart envelope creation screen each time an instance
 * is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.smart_envelope.CreateSmartEnvelopeScreen

class NavigationCreateSmartEnvelopeRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * Callable like a function because of the operator modifier.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CreateSmartEnvelopeScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
