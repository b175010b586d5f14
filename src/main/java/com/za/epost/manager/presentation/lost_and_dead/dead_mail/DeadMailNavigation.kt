/*
 * Hosts the dead mail child navigation graph, a NavHost on the given child controller that starts
 * at the pending route and maps the pending and complete routes to their screens. Both screens get
 * the same controller, so each can navigate to the other, and the same authExpired callback.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.za.epost.manager.presentation.lost_and_dead.dead_mail.complete.CompleteDeadMailScreen
import com.za.epost.manager.presentation.lost_and_dead.dead_mail.pending.PendingDeadMailScreen

@Composable
fun DeadMailNavigation(childNavController: NavHostController, authExpired: () -> Unit) {


    // The start destination and both routes are read from NavDeadMailItem, so a route string only
    // needs changing in one place.
    NavHost(
        navController = childNavController,
        startDestination = NavDeadMailItem.PendingDeadMailScreen.route
    ) {

        composable(
            route = NavDeadMailItem.PendingDeadMailScreen.route
        ) {
            PendingDeadMailScreen(
                childNavController = childNavController,
                authExpired = authExpired
            )
        }
        composable(
            route = NavDeadMailItem.CompleteDeadMailScreen.route
        ) {
            CompleteDeadMailScreen(
                childNavController = childNavController,
                authExpired = authExpired
            )
        }
    }
}
