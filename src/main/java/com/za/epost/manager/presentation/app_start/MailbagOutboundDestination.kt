/*
 * Adapts MailbagOutboundScreen to a composable navigation destination, passing it the controller,
 * scaffold state and auth-expired callback stored when the object was created.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundScreen

class MailbagOutboundDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
): @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The arguments are the constructor vals, unchanged across recompositions.
        MailbagOutboundScreen(
            navController=navController,
            scaffoldState=scaffoldState,
            authExpired=authExpired
        )
    }
}
