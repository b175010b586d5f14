/*
 * Shows ScanPriceChangeScreen for a back-stack entry, with the navigation controller, a shared
 * ScaffoldState and the authExpired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.price_change.ScanPriceChangeScreen

internal class ScanPriceChangeDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        ScanPriceChangeScreen(
            navController,
            scaffoldState,
            authExpired = {
                authExpired()
            }
        )
    }
}
