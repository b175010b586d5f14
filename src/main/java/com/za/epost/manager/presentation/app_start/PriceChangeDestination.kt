/*
 * Shows PriceChangeScreen for a back-stack entry, handing it the navigation controller, a
 * ScaffoldState and the authExpired callback fixed at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.price_change.PriceChangeScreen

/**
 * The ScaffoldState comes from outside rather than being created here, so the screen shares the
 * drawer and snackbar state of the Scaffold that owns it.
 */
internal class PriceChangeDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        PriceChangeScreen(
            navController,
            scaffoldState,
            authExpired
        )
    }
}
