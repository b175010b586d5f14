/*
 * Shows the create-Emo screen with a FetchApiViewModel owned by the outer graph's app-start entry,
 * so the view model's state outlives this screen.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.emo.create.CreateEmoScreen

/**
 * 271행 `CreateEmoScreen` 목적지. app_start_screen 백스택 엔트리에 스코프된
 * FetchApiViewModel 을 hiltViewModel 로 가져와 공유한다.
 */
internal class CreateEmoDestination(
    private val mainNavController: NavController,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The entry is looked up on mainNavController, not navController, and getBackStackEntry
        // throws if app_start_screen is not on that back stack, so this destination must only open
        // while it is.
        val backStackEntry = mainNavController.getBackStackEntry("app_start_screen")
        val fetchVm = hiltViewModel<FetchApiViewModel>(backStackEntry)
        CreateEmoScreen(navController, scaffoldState, authExpired, fetchApiViewModel = fetchVm)
    }
}
