/*
 * Defines two nested navigation graphs, one for inbound and one for outbound mailbag screens, each
 * hosted on a child controller separate from the outer navController. Each graph has a process
 * screen as its start destination and a complete screen. Every screen receives the child
 * controller to move within its graph, the outer controller to leave it, and the authExpired
 * callback. The route strings are literals equal to the routes in NavEmoItem, so a renamed route
 * must change in both places.
 */
package com.za.epost.manager.presentation.emo

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.za.epost.manager.presentation.emo.inbound.complete.CompleteEmoInboundScreen
import com.za.epost.manager.presentation.emo.inbound.process.ProcessEmoInboundScreen
import com.za.epost.manager.presentation.emo.outbound.complete.CompleteEmoOutboundScreen
import com.za.epost.manager.presentation.emo.outbound.process.ProcessEmoOutboundScreen

@Composable
fun EmoInboundNavigation(childNavController: NavHostController,
                         authExpired: () -> Unit,
    navController: NavController
) {

    // The pending route is the start destination, so the process screen is the first one shown
    // when this host is composed.
    NavHost(
        navController = childNavController,
        startDestination = "pending_emo_inbound_screen"
    ) {
        composable(
            route = "pending_emo_inbound_screen"
        ) {
            // The third parameter keeps its default value
            ProcessEmoInboundScreen(childNavController, authExpired,
                navController = navController
            )
        }

        composable(
            route = "complete_emo_inbound_screen"
        ) {
            CompleteEmoInboundScreen(childNavController, authExpired,
                navController = navController
            )
        }


    }
}

@Composable
fun EmoOutboundNavigation(childNavController: NavHostController,
                         authExpired: () -> Unit,
    navController: NavController
) {

    // As with the inbound graph, the process screen is shown first.
    NavHost(
        navController = childNavController,
        startDestination = "process_emo_outbound_screen"
    ) {
        composable(
            route = "process_emo_outbound_screen"
        ) {
            ProcessEmoOutboundScreen(childNavController, authExpired,
                navController = navController
            )
        }

        composable(
            route = "complete_emo_outbound_screen"
        ) {
            CompleteEmoOutboundScreen(childNavController, authExpired,
                navController = navController
            )
        }


    }
}
