/*
 * Captures the navigation controller, scaffold state and auth-expired callback once, then forwards
 * those same references to the announcement screen every time an instance is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.others.announcement.AnnouncementScreen

class NavigationAnnouncementRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * The operator modifier lets callers invoke an instance directly with a back stack entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AnnouncementScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
