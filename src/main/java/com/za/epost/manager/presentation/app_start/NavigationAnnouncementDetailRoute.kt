/*
 * Keeps a navigation controller and auth-expired callback, and hands both to the announcement
 * detail screen on each invocation; no scaffold state is held or passed here.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.others.announcement.detail.AnnouncementDetailScreen

class NavigationAnnouncementDetailRoute(
    val navController: NavHostController,
    val authExpired: () -> Unit,
) {

    /**
     * Callable directly with a back stack entry because of the operator modifier.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AnnouncementDetailScreen(
            navController = navController,
            authExpired = authExpired
        )
    }
}
