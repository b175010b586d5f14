/*
 * Adapts DailyFinanceEditScreen to a composable destination that receives a NavBackStackEntry and
 * forwards the stored controller and auth-expired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.finance.detail.DailyFinanceEditScreen

/**
 * Holds no ScaffoldState, since the edit screen is called without one.
 */
class DailyFinanceEditDestination (
    private val navController: NavHostController,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Both arguments are the constructor vals.
        DailyFinanceEditScreen(
            navController=navController,
            authExpired=authExpired
        )
    }
}
