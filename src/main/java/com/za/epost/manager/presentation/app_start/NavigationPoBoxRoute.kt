/*
 * Holds the navigation controller, scaffold state and auth-expired callback and passes each by
 * name to the PO box screen whenever an instance is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.others.po_box.PoBoxScreen

class NavigationPoBoxRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * As an operator, this lets callers use an instance like a function.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        PoBoxScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
