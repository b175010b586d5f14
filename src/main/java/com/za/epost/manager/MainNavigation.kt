/*
 * Chooses the app's first screen at launch and hosts the navigation graph that starts from it. On
 * first composition a coroutine asks the view model whether a token is stored, then checks the
 * first-time flag in shared preferences, and writes the chosen route into state. Until that write
 * the route is empty and no NavHost is composed. The login, app start and language screens receive
 * the shared controller, so they can navigate between routes.
 */
package com.za.epost.manager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.presentation.app_start.AppStartScreen
import com.za.epost.manager.presentation.language.FontLanguageScreen
import com.za.epost.manager.presentation.login.LoginScreen
import timber.log.Timber

@Composable
fun MainNavigation(
    viewModel: MainNavigationViewModel = hiltViewModel()
) {
    val mNavigationController = rememberNavController()
    // An empty string means the route is not resolved yet, and the isNotEmpty check below depends
    // on it.
    var startRoute by remember {
        mutableStateOf("")

    }

    val context = LocalContext.current
    // Keyed on Unit, so the route is computed once when this composable enters composition, not on
    // each recomposition. It needs a coroutine because hasAuth suspends.
    LaunchedEffect(key1 = Unit) {
        startRoute =
            when {
                // Order matters: a stored token wins over the first-time flag. The flag defaults
                // to true when it was never saved, so checking it first would send a logged-in
                // user to the language screen.
                viewModel.hasAuth() -> {
                    "app_start_screen"
                }

                SharePreferenceHelper(context).getIsFirstTime() -> "language_screen"
                else -> "login_screen"
            }

        Timber
            .tag("route")
            .d("calculate start route")

    }

    // The graph is only built once the start route has been resolved
    if (startRoute.isNotEmpty()) {
        // Route strings here must match the ones chosen above exactly. "main_canvas_screen" is
        // never picked as the start route.
        NavHost(
            navController = mNavigationController,
            startDestination = startRoute
        ) {

            composable(
                route = "login_screen"
            ) {
                LoginScreen(mainNavController = mNavigationController)
            }

            composable(
                route = "app_start_screen"
            ) {
                AppStartScreen(navController = mNavigationController)
            }

            composable(
                route = "main_canvas_screen"
            ) {
                MainCanvasScreen()
            }

            composable("language_screen") {
                FontLanguageScreen(navController = mNavigationController)
            }
        }
    }

}
