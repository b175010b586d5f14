/*
 * Turns the add-label screen of the accept flow into a navigation destination. It hands that
 * screen a view model owned by an entry in the outer graph, along with the inner controller,
 * scaffold state and auth-expiry callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.compose.material.ScaffoldState

import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelScreen

/**
 * Holds two controllers: mainNavController is only used to find the owning entry, while
 * navController is the one the screen receives.
 */
class AcceptAddLabelDestination(
    private val mainNavController: NavController,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // Share the FetchApiViewModel scoped to the app start entry of the main graph
        val parentEntry = mainNavController.getBackStackEntry("app_start_screen")
        // getBackStackEntry throws IllegalArgumentException when that route is not on the main
        // back stack, so this screen must only appear while app_start_screen is still there.
        val fetchApiVm = hiltViewModel<FetchApiViewModel>(parentEntry)
        Accept_AddLabelScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            fetchApiViewModel = fetchApiVm,
            authExpired = authExpired
        )
    }
}
