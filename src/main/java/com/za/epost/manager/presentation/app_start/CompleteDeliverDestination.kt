/*
 * Wraps the delivery completion screen in a destination object that holds only the navigation
 * controller and the auth-expired callback, with no scaffold state.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.detail.CompleteDeliverScreen

class CompleteDeliverDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {

    /**
     * Called like a function. The entry argument goes unused.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CompleteDeliverScreen(
            navController,
            authExpired
        )
    }
}
