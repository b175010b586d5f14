/*
 * Adapts CompleteCodScreen to a composable destination taking a NavBackStackEntry, handing it the
 * navigation controller, scaffold state and auth-expired callback fixed when the object was built.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.cod.complete_cod.CompleteCodScreen

class CompleteCodDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The same three vals are passed on each recomposition.
        CompleteCodScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
