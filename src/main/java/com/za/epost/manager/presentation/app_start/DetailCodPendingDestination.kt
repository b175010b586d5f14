/*
 * Adapts DetailCodPendingScreen to a composable destination taking a NavBackStackEntry, passing it
 * the controller, scaffold state and auth-expired callback fixed at construction time.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.cod.pending_cod.DetailCodPendingScreen

/**
 * Implements the composable function type, so an instance serves as a destination lambda.
 */
class DetailCodPendingDestination (
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The scaffold state passed here is the one shared through the constructor.
        DetailCodPendingScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
