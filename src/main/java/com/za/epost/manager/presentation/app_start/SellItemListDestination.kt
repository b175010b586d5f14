/*
 * Shows the sell item list screen for a navigation destination, forwarding the host controller and
 * the session-expiry callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.sale.sell_item_list.SellItemListScreen

internal class SellItemListDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The back stack entry goes unused, so no route arguments are passed to this screen.
        SellItemListScreen(
            navController = navController,
            authExpired = authExpired
        )
    }
}
