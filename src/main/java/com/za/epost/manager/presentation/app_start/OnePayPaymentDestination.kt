/*
 * Adapts OnePayPaymentScreen from the tracking package into a back-stack-entry composable. It
 * passes the navigation controller positionally and the stored authExpired callback by name.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.miredor.tracking.Screens.OnePayPaymentScreen

internal class OnePayPaymentDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        OnePayPaymentScreen(
            navController,
            authExpired = authExpired
        )
    }
}
