/*
 * Shows the outbound mailbag screen as a Scaffold with a top bar, three bottom tabs and a nested
 * navigation area. Two NavControllers are in play: the one passed in opens the search screen from
 * the top bar, and a child controller created here is shared by the bottom bar and
 * MailbagOutboundNavigation. A tab click navigates the child controller, and its back stack entry
 * drives which tab is drawn as selected, so the bar and the content stay in step.
 */
package com.za.epost.manager.presentation.mailbag.outbound

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.za.epost.manager.presentation.global.TopBarWithItem
import com.za.epost.manager.presentation.mailbag.MailbagOutboundNavigation
import com.za.epost.manager.presentation.mailbag.NavMailbagItem
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * The search action opens the outer route with "mailbag-outbound" as its argument, so the search
 * screen is told which mailbag list it was opened from.
 */
@Composable
fun MailbagOutboundScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit
) {
    // The child controller is remembered, so the tab back stack survives recomposition; both the
    // bottom bar and the content area must receive this same instance.
    val mailbagOutboundScreen = rememberNavController()

    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = true

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.mailbag_outbound),
                item = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "search",
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .width(24.dp)
                    )
                },
                onItemPressed = {
                    navController.navigate("mailbag_search_screen/mailbag-outbound")
                }
            )
        },
        bottomBar = {
            MailbagOutboundBottomNavigationBar(mailbagOutboundScreen)
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // Receives the child controller for tab switching, plus the outer controller and
                // authExpired so the tab content can leave this screen.
                MailbagOutboundNavigation(mailbagOutboundScreen, authExpired, navController)
            }

        }
    )
}

/**
 * Draws one item per outbound tab (pending, process, complete) and navigates the child controller
 * given by the caller.
 */
@Composable
fun MailbagOutboundBottomNavigationBar(
    childNavController: NavController,
) {
    val items = listOf(
        NavMailbagItem.PendingMailbagOutboundScreen,
        NavMailbagItem.ProcessMailbagOutboundScreen,
        NavMailbagItem.CompleteMailbagOutboundScreen
    )

    // Observed as state, so every navigation on the child controller recomposes the bar and moves
    // the selection highlight.
    val navBackStackEntry by childNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    val context = LocalContext.current

    // Only the top two corners are rounded by the 12 dp clip, so the bar's lower edge stays square
    // against the screen bottom.
    BottomNavigation(
        modifier = Modifier.clip(
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        // A tab counts as selected only when its route equals the current destination's route;
        // while the back stack is still empty, no tab is highlighted.
        items.forEach { item ->
            val isSelected = currentDestination?.route == item.route

            BottomNavigationItem(
                selected = isSelected,
                onClick = {
                    childNavController.navigate(item.route) {
                        // Pops back to the graph's start destination before each tab switch, so
                        // repeated tab clicks do not grow the back stack, and the popped tab's
                        // state is saved.
                        popUpTo(childNavController.graph.findStartDestination().id) {
                            saveState = true
                        }

                        // Tapping the tab that is already showing does not push a second copy of
                        // it.
                        launchSingleTop = true
                        // Brings back the state saved by popUpTo, so returning to a tab restores
                        // where it was left.
                        restoreState = true
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(all = 4.dp)
                            .width(width = 24.dp)
                    )
                },
                label = {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            stringResource(id = item.titleId)
                        ),
                        fontSize = if (isSelected) 13.sp else 12.sp
                    )
                },
                selectedContentColor = if (isSelected) primary_color
                else MaterialTheme.colors.onPrimary.copy(alpha = 0.6f)
            )
        }
    }
}
