/*
 * Shows the accept scan-label screen with the nested host controller, scaffold state and
 * auth-expiry callback, plus a view model taken from the outer controller's back stack rather than
 * from the entry being shown.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.label_accept.scan_label.Accept_ScanLabelScreen

/**
 * mainNavController is used only to find the shared entry, while navController is the controller
 * handed to the screen for its own navigation.
 */
internal class NavigationAcceptScanLabelScreen(
    private val mainNavController: NavController,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The view model is scoped to the app start screen's entry so it is shared with that screen
        val appStartEntry = mainNavController.getBackStackEntry("app_start_screen")
        val viewModel: FetchApiViewModel = hiltViewModel(appStartEntry)
        Accept_ScanLabelScreen(navController, scaffoldState, viewModel, authExpired = authExpired)
    }
}
