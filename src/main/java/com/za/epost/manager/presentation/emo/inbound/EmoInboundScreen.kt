/*
 * Builds an inbound screen from a top bar, a nested navigation area and a two-tab bottom bar.
 * EmoInboundScreen creates a child NavController and hands it to both the bottom bar and
 * EmoInboundNavigation, so tab taps and the shown content work on one back stack. The outer
 * navController and the authExpired callback pass through to the nested navigation unchanged. The
 * bottom bar watches the child controller's current entry to decide which tab is highlighted.
 */
package com.za.epost.manager.presentation.emo.inbound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.emo.EmoInboundNavigation
import com.za.epost.manager.presentation.emo.NavEmoItem
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun EmoInboundScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit
) {
    // rememberNavController keeps the same child controller across recompositions, so the tab back
    // stack is not rebuilt on every redraw.
    val childNavController = rememberNavController()
    Scaffold(
        topBar = {
            DefaultTopBar(
                navController,
                scaffoldState,
                stringResource(id = R.string.emo_inbound_title)
            )
        },
        bottomBar = {
            EmoInboundBottomNavigationBar(childNavController = childNavController)
        }
    ){
        // Applying the Scaffold's inner padding keeps the nested content clear of the top and
        // bottom bars.
        Column(
            modifier = Modifier.padding(paddingValues = it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EmoInboundNavigation(childNavController, authExpired, navController)
        }
    }
}

@Composable
fun EmoInboundBottomNavigationBar(
    childNavController: NavController
) {
    val context = LocalContext.current
    val items = listOf(
        NavEmoItem.ProcessEmoInboundScreen,
        NavEmoItem.CompleteEmoInboundScreen,
    )
    // Reading the back stack entry as state makes the bar recompose after each navigation, which
    // moves the highlight to the new tab.
    val navBackStackEntry by childNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    BottomNavigation(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        // A tab is selected only when its route string equals the current destination's route, so
        // before any destination exists no tab is selected.
        items.forEach { item ->
            val selected = currentDestination?.route == item.route
            // The label grows from 12sp to 13sp when its tab is selected.
            BottomNavigationItem(
                icon = {
                    Icon(
                        painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .width(24.dp)
                    )
                },
                label = {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            stringResource(id = item.titleId)
                        ), fontSize = (if (selected) 13 else 12).sp)
                },
                selected = selected,
                selectedContentColor = if (selected) primary_color else MaterialTheme.colors.onPrimary.copy(
                    alpha = 0.6f
                ),
                onClick = {
                    childNavController.navigate(item.route) {
                        // Popping to the graph's start destination keeps at most the start plus
                        // one tab on the stack, and saveState keeps the popped tabs' state.
                        popUpTo(childNavController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Tapping the tab already on top reuses that entry instead of stacking a
                        // duplicate.
                        launchSingleTop = true
                        // Brings back state saved by an earlier pop when returning to a tab.
                        restoreState = true
                    }
                }
            )
        }
    }
}
