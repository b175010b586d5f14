/*
 * Shows the delivery search screen for a navigation entry, giving it the nested host controller,
 * scaffold state and auth-expiry callback held by this class.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_delivery.DeliverySearchScreen

internal class NavigationDeliverySearchScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * The operator form lets the destination call the instance with its back stack entry, as a
     * content lambda would be called.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        DeliverySearchScreen(navController, scaffoldState, authExpired)
    }
}
