/*
 * Wraps the return-label acceptance screen in a destination object. The constructor fixes the
 * navigation controller, scaffold state and auth-expired callback once.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.return_label.Accept_ReturnLabelScreen

class AcceptReturnLabelDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
) {
    /**
     * The operator lets an instance be called like a function. The back stack entry it receives is
     * not passed on to the screen.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        Accept_ReturnLabelScreen(navController, scaffoldState, authExpired)
    }
}
