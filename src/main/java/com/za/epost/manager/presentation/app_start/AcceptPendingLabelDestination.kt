/*
 * Wraps Accept_PendingLabelScreen as a composable navigation destination, keeping the controller,
 * scaffold state and auth-expired callback given at construction and passing them on at every
 * invocation.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.label_accept.pending_label.Accept_PendingLabelScreen

class AcceptPendingLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
    (NavBackStackEntry) -> Unit {
    // The override needs @Composable to match the composable supertype's invoke.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        Accept_PendingLabelScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
