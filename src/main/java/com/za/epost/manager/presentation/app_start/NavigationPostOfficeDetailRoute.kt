/*
 * Captures the navigation controller, scaffold state and auth-expired callback once and forwards
 * those same references to the post office detail screen each time an instance is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.others.post_office.PostOfficeDetailScreen

class NavigationPostOfficeDetailRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * The operator modifier makes an instance callable with a back stack entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        PostOfficeDetailScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
