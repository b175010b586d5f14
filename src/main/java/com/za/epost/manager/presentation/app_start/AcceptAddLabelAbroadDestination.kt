/*
 * Shows the abroad label acceptance screen for a navigation destination, passing through the inner
 * host controller, scaffold state and session-expiry callback. Its FetchApiViewModel is scoped to
 * the outer controller's "app_start_screen" entry, so it lives as long as that entry rather than
 * this destination.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.label_accept.add_label.sections.AcceptAddLabelAbroadScreen

internal class AcceptAddLabelAbroadDestination(
    private val mainNavController: NavController,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {

    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // The view model is shared with the app start screen's back stack entry
        val parentEntry = mainNavController.getBackStackEntry("app_start_screen")
        // getBackStackEntry throws IllegalArgumentException when that route is absent, so this
        // destination must only open while the app start screen is on mainNavController's back
        // stack.
        AcceptAddLabelAbroadScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            fetchApiViewModel = hiltViewModel<FetchApiViewModel>(parentEntry),
            authExpired = authExpired
        )
    }
}
