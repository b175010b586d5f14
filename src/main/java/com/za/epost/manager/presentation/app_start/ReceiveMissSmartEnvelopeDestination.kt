/*
 * Shows ReceiveMissSmartEnvelopeScreen for a back-stack entry, forwarding the navigation
 * controller and the authExpired callback held by the instance.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.label_accept.smart_envelope.ReceiveMissSmartEnvelopeScreen

internal class ReceiveMissSmartEnvelopeDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // Both are passed positionally, so the screen's first two parameters must take a
        // NavHostController and then a no-argument callback.
        ReceiveMissSmartEnvelopeScreen(
            navController,
            authExpired
        )
    }
}
