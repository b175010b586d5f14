/*
 * Wraps MailbagInboundScreen as a composable destination taking a NavBackStackEntry, forwarding
 * the controller, scaffold state and auth-expired callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.mailbag.inbound.MailbagInboundScreen

/**
 * Implementing the composable function type lets the object act as a destination lambda.
 */
class MailbagInboundDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    // The override needs @Composable to match the supertype.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        MailbagInboundScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
