/*
 * Renders a two-row grid of six equal-width SquareBox tiles, each tied to a NavDrawerItem
 * destination. The NavController's current back-stack entry is read as Compose state, so a
 * navigation change recomposes the grid. A tile is marked selected when its route equals the
 * current destination's route. The scaffold state, coroutine scope and controller are handed
 * unchanged to every SquareBox.
 */
package com.za.epost.manager.presentation.app_start.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.za.epost.manager.presentation.app_start.NavDrawerItem
import com.za.epost.manager.presentation.app_start.composables.SquareBox

import kotlinx.coroutines.CoroutineScope

@Composable
fun OtherSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
) {
    // Reading the State's value subscribes this composable to back-stack changes. When there is no
    // current entry the value is null, so currentScreen is null too.
    val backPressedState = navController.currentBackStackEntryAsState()
    val currentScreen = backPressedState.value?.destination

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            // Each wrapper's weight(1f) gives its tile an equal share of the width left after the
            // spacers. For example, a 360 dp wide Column loses 24 dp to its horizontal padding and
            // 24 dp to the two spacers, which leaves 312 dp, or 104 dp per tile.
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.AnnouncementScreen
                // Highlighting is decided only by comparing route strings, and the same check is
                // repeated for every tile.
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.PostOfficeScreen
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.PoBoxScreen
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
        }
        // The vertical gap matches the 12 dp horizontal gaps, so the grid spacing is even.
        Spacer(modifier = Modifier.height(12.dp))
        // This row uses the same weights and spacers as the first one, so its three tiles line up
        // in the same columns.
        Row {
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.AboutAppScreen
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.AppListScreen
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1f)) {
                val screen = NavDrawerItem.WeightSettingScreen
                val isSelected = currentScreen?.route == screen.route
                SquareBox(navDrawerItem = screen, isSelected, scaffoldState, scope, navController)
            }
        }
    }
}
