/*
 * Adapts the help-scan detail screen into a navigation destination; the graph invokes an instance
 * with the back stack entry and the stored dependencies are passed on.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.label_accept.scan_label.helpScan.HelpScanDetailScreen

class HelpScanDetailDestination(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it : NavBackStackEntry){
        // All three constructor values are forwarded positionally and unchanged.
        HelpScanDetailScreen(navController, scaffoldState, authExpired)
    }
}
