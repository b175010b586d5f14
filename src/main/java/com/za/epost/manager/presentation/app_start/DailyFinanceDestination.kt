/*
 * Wraps DailyFinanceScreen as a composable navigation destination, forwarding the controller,
 * scaffold state and auth-expired callback captured at construction each time the destination is
 * composed.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.finance.daily_finance.DailyFinanceScreen

/**
 * Implementing the composable function type lets the object stand in for a destination lambda.
 */
class DailyFinanceDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The arguments come only from the constructor vals.
        DailyFinanceScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
