/*
 * Builds two nested navigation graphs, one for the inbound and one for the outbound mailbag flow,
 * each hosted on a child NavHostController. Every destination gets the same three arguments: the
 * child controller to move between steps inside its graph, the outer navController to leave the
 * flow, and the authExpired callback. The inbound graph starts at its pending screen and holds two
 * destinations. The outbound graph starts at pending and holds pending, process and complete
 * steps. Routes are plain strings, so a screen that navigates by route must use exactly these
 * values.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.za.epost.manager.presentation.mailbag.inbound.CompleteMailbagInboundScreen
import com.za.epost.manager.presentation.mailbag.inbound.pending.PendingMailbagInboundScreen
import com.za.epost.manager.presentation.mailbag.outbound.complete.CompleteMailbagOutboundScreen
import com.za.epost.manager.presentation.mailbag.outbound.pending.PendingMailbagOutboundScreen
import com.za.epost.manager.presentation.mailbag.outbound.process.ProcessMailbagOutboundScreen

@Composable
fun MailbagInboundNavigation(
    childNavController: NavHostController,
    authExpired: () -> Unit,
    navController: NavController
) {
    // startDestination must match one of the routes registered below, or NavHost cannot build the
    // graph.
    NavHost(
        navController = childNavController, startDestination = "pending_mailbag_inbound_screen"
    ) {
        composable(route = "pending_mailbag_inbound_screen") {
            PendingMailbagInboundScreen(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }
        composable(route = "complete_mailbag_outbound_screen") {
            CompleteMailbagInboundScreen(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }
    }
}

@Composable
fun MailbagOutboundNavigation(
    childNavController: NavHostController,
    authExpired: () -> Unit,
    navController: NavController
) {
    // The screens must get the same child controller that is passed here, so that their navigate
    // calls act on this graph and not on the outer one.
    NavHost(
        navController = childNavController, startDestination = "pending_mailbag_outbound_screen"
    ) {
        composable(route = "pending_mailbag_outbound_screen") {
            PendingMailbagOutboundScreen(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }
        composable(route = "process_mailbag_outbound_screen") {
            ProcessMailbagOutboundScreen(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }
        composable(route = "complete_mailbag_outbound_screen") {
            CompleteMailbagOutboundScreen(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }
    }
}
