/*
 * Wraps the return-to-customer screen as a navigation destination, storing only a controller and
 * auth-expiry callback until the graph invokes it.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.return_label.SentbacktoCustomer

class SentBackToCustomerDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // No scaffold state is passed here, unlike most sibling destinations.
        SentbacktoCustomer(navController, authExpired)
    }
}
