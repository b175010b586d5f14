/*
 * Wraps the failed-delivery label screen in a destination object that keeps the navigation
 * controller, scaffold state and auth-expired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_delivery.fail_label.Delivery_FailLabelScreen

class DeliveryFailLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Calling the instance renders the screen with those stored values. The back stack entry
     * parameter is left unused.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        Delivery_FailLabelScreen(navController, scaffoldState, authExpired)
    }
}
