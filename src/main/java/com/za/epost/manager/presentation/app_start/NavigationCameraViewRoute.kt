/*
 * Keeps only the navigation controller and passes it to the camera view screen when an instance is
 * invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.smart_envelope.CameraViewScreen

class NavigationCameraViewRoute(
    val navController: NavHostController,
) {
    /**
     * The operator modifier makes an instance callable with a back stack entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CameraViewScreen(
            navController = navController,
        )
    }
}
