/*
 * Turns the search detail screen of the scan-label flow into a navigation destination, holding the
 * controller, scaffold state and auth-expiry callback until the graph invokes it.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.scan_label.sections.SearchDetailScreen

class SearchDetailDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Arguments are positional, so their order must follow the screen's parameter list.
        SearchDetailScreen(navController, scaffoldState, authExpired)
    }
}
