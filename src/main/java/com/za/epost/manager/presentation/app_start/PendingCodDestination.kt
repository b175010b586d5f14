/*
 * Wraps PendingCodScreen as a composable navigation destination, forwarding the controller,
 * scaffold state and auth-expired callback captured at construction every time it is composed.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.cod.pending_cod.PendingCodScreen

/**
 * Implements the composable function type, so an instance can stand in for a destination lambda.
 */
class PendingCodDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    // @Composable on the override must match the supertype.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        PendingCodScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
