/*
 * Turns the search-label screen into a navigation destination, holding the controller, scaffold
 * state and auth-expiry callback that the graph supplies when building it.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.search_label.SearchLabelScreen

class SearchLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Each composition forwards the same stored values positionally.
        SearchLabelScreen(navController, scaffoldState, authExpired)
    }
}
