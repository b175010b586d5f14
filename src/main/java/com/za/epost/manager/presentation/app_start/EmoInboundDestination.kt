/*
 * Adapts EmoInboundScreen to a composable navigation destination, handing it the controller,
 * scaffold state and auth-expired callback captured at construction each time it is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.emo.inbound.EmoInboundScreen

class EmoInboundDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) :
    @Composable
    (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // All three arguments come from the constructor vals.
        EmoInboundScreen(
            navController = navController,
            scaffoldState=scaffoldState,
            authExpired = authExpired
        )
    }
}
