/*
 * Wraps DailyFinanceDetailScreen as a composable destination, forwarding only the navigation
 * controller and auth-expired callback supplied at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.finance.detail.DailyFinanceDetailScreen

/**
 * Takes no ScaffoldState, unlike most of its sibling destinations, because this screen's call
 * passes none.
 */
class DailyFinanceDetailDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
): @Composable
    (NavBackStackEntry) -> Unit {
    // @Composable must match the supertype's invoke.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        DailyFinanceDetailScreen(
            navController=navController,
            authExpired=authExpired
        )
    }
}
