/*
 * Renders ChoosePaymentScreen through an invoke operator that takes a back-stack entry, so an
 * instance can be called like a composable function. The navigation controller is captured at
 * construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.payment.ChoosePaymentScreen

internal class ChoosePaymentDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        ChoosePaymentScreen(
            navController,
            authExpired = {}
        )
    }
}
