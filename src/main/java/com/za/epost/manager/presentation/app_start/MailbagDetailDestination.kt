/*
 * Wraps the mailbag detail screen in a destination object that stores the navigation controller,
 * scaffold state and auth-expired callback.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.mailbag.MailbagDetailScreen

class MailbagDetailDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit
){
    /**
     * Callable like a function. The back stack entry is not read, so only the stored values reach
     * the screen.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry)
    {
        MailbagDetailScreen(navController, scaffoldState, authExpired)
    }
}
