/*
 * Hosts the forward mailbag child navigation graph on childNavController, starting at the check-in
 * route, whose destination renders nothing. The check-out route shows CheckOutForwardMailbagScreen
 * and passes it both the child and the outer controller, along with the authExpired callback.
 */
package com.za.epost.manager.presentation.forward.mailbag

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.za.epost.manager.presentation.forward.mailbag.checkOut.CheckOutForwardMailbagScreen

@Composable
fun ForwardMailbagNavigation(
    childNavController: NavHostController,
    authExpired: () -> Unit,
    navController: NavController
) {
    NavHost(
        navController = childNavController,
        startDestination = "check_in_forward_mailbag_screen"
    ) {
        composable(
            route = "check_in_forward_mailbag_screen"
        ) {
            // This destination shows no content
        }

        composable(
            route = "check_out_forward_mailbag_screen"
        ) {
            CheckOutForwardMailbagScreen(
                childNavController,
                navController,
                authExpired = authExpired,
            )
        }
    }
}
