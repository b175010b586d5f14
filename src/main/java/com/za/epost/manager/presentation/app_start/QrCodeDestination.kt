/*
 * Draws QrCodeScreen for a back-stack entry, giving it the navigation controller, the caller's
 * ScaffoldState and the authExpired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.app_start.sections.QrCodeScreen

internal class QrCodeDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // The arguments go positionally, so their order must match QrCodeScreen's parameter order:
        // controller, scaffold state, then callback.
        QrCodeScreen(
            navController,
            scaffoldState,
            authExpired
        )
    }
}
