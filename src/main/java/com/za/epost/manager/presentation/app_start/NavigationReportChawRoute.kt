/*
 * Stores the navigation controller, scaffold state and auth-expired callback given at construction
 * and passes them by name to the ReportChaw screen each time an instance is called.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.report.chaw.ReportChawScreen

class NavigationReportChawRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * The operator modifier lets an instance be invoked directly with a back stack entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ReportChawScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
