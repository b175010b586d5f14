/*
 * Wraps DetailEmoScreen as a composable destination, forwarding the stored navigation controller
 * and auth-expired callback each time it is composed.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.emo.detail.DetailEmoScreen

/**
 * Carries no ScaffoldState because DetailEmoScreen is called without one.
 */
class DetailEmoDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
):@Composable
(NavBackStackEntry) -> Unit {
    // @Composable must match the supertype's composable invoke.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        DetailEmoScreen(
            navController = navController,
            authExpired = authExpired
        )
    }
}
