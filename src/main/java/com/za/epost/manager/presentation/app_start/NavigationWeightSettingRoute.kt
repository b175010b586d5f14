/*
 * Holds the navigation controller, scaffold state and auth-expired callback, and forwards those
 * same three references to the weight setting screen whenever an instance is invoked.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.za.epost.manager.presentation.others.weight_setting.WeightSettingScreen

class NavigationWeightSettingRoute(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
    val authExpired: () -> Unit,
) {

    /**
     * As an operator, this makes an instance callable like a function taking a back stack entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        WeightSettingScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            authExpired = authExpired
        )
    }
}
