/*
 * Builds the inbound mailbag screen as a scaffold with a top bar, a two-tab bottom bar and a
 * nested navigation host in the body. The screen creates one child NavController and hands that
 * same instance to both the bottom bar and MailbagInboundNavigation, so tab clicks change the body
 * content. The outer navController is used only for leaving this screen, such as opening the
 * mailbag search with the mailbag-inbound argument from the filter icon. The bottom bar watches
 * the child back stack to decide which tab is highlighted.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
import com.za.epost.manager.presentation.mailbag.MailbagInboundNavigation
import com.za.epost.manager.presentation.mailbag.NavMailbagItem
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Takes two controllers: the outer one passed in for app-level navigation and a child one created
 * here for the tabs. authExpired is only forwarded to the nested navigation.
 */
@Composable
fun MailbagInboundScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
) {
    // remember keeps one child controller across recompositions. A new controller on each
    // recomposition would drop the tab back stack and reset the body.
    val mailbagInboundNavController = rememberNavController()

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.mailbag_inbound),
                item = {
                    Icon(
                        imageVector = Icons.Filled.FilterAlt,
                        contentDescription = null,
                        tint = Color.White,
                    )
                },
                onItemPressed = { navController.navigate("mailbag_search_screen/mailbag-inbound") },
            )
        },
        bottomBar = {
            MailbagInboundBottomNavigationBar(
                childNavController = mailbagInboundNavController,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Gets the same child controller as the bottom bar, which keeps the highlighted tab
            // and the shown content in step.
            MailbagInboundNavigation(
                childNavController = mailbagInboundNavController,
                authExpired = authExpired,
                navController = navController,
            )
        }
    }
}

@Composable
fun MailbagInboundBottomNavigationBar(
    childNavController: NavController,
) {
    // The list order sets the left-to-right order of the tabs.
    val items = listOf(
        NavMailbagItem.PendingMailbagInboundScreen,
        NavMailbagItem.CompleteMailbagInboundScreen,
    )

    // Collected as state so the bar recomposes whenever the child back stack changes, including
    // after a back press, and not only on tab clicks.
    val navBackStackEntry by childNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val context = LocalContext.current
    BottomNavigation(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        items.forEach { item ->
            val isSelected = currentDestination?.route == item.route
            // Unselected tabs use onPrimary at 60% alpha, and the selected tab uses primary_color.
            val selectedColor = if (isSelected) primary_color else MaterialTheme.colors.onPrimary.copy(alpha = 0.6f)

            // The selected label grows by one step, for example 12.sp to 13.sp on the active tab.
            val selectedFontSize = if (isSelected) 13.sp else 12.sp
            BottomNavigationItem(
                selected = isSelected,
                onClick = {
                    childNavController.navigate(item.route) {
                        // Popping back to the graph's start destination before each switch stops
                        // the stack from growing. Going pending, complete, pending leaves at most
                        // the start entry plus one tab, and saveState stores the popped tab's
                        // state.
                        popUpTo(childNavController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Tapping the tab that is already shown does not push a second copy of it.
                        launchSingleTop = true
                        // Brings back the state saved by saveState when returning to a tab, such
                        // as its scroll position.
                        restoreState = true
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .width(24.dp),
                    )
                },
                label = {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            stringResource(id = item.titleId),
                        ),
                        fontSize = selectedFontSize,
                    )
                },
                selectedContentColor = selectedColor,
            )
        }
    }
}
