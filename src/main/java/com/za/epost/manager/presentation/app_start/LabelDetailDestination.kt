/*
 * Shows LabelDetailScreen for a back-stack entry, forwarding the navigation controller and the
 * authExpired callback given at construction.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailScreen

/**
 * Both values are fixed for the instance's lifetime, so every call to invoke hands the screen the
 * same controller and callback.
 */
internal class LabelDetailDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        LabelDetailScreen(
            navController,
            authExpired
        )
    }
}
