/*
 * Shows the temporary confirm screen for a navigation entry, providing the nested host controller,
 * scaffold state and auth-expiry callback stored when the class was built.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.lost_and_dead.temporary_confirm.TemporaryConfirmScreen

internal class NavigationTemporaryConfirmScreen(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * Each call with a back stack entry composes the screen using the same captured controller,
     * scaffold state and callback.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        TemporaryConfirmScreen(navController, scaffoldState, authExpired)
    }
}
