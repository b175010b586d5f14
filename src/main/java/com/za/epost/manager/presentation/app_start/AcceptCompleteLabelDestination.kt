/*
 * Binds the completed-label accept screen to a navigation destination, fixing the controller,
 * scaffold state and auth-expiry callback at construction so each call needs only a back stack
 * entry.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.label_accept.complete_label.Accept_CompleteLabelScreen

/** 132행 `Accept_CompleteLabelScreen` 목적지 */
internal class AcceptCompleteLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Constructor values are passed on unchanged.
        Accept_CompleteLabelScreen(navController, scaffoldState, authExpired)
    }
}
