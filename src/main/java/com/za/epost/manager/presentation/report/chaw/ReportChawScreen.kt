/*
 * Builds a report screen from a Scaffold with a shared top bar, a bottom bar for picking the daily
 * or monthly report, and a nested navigation host that shows the chosen report. One child
 * NavController made in ReportChawScreen is handed to both the bottom bar and the host. Taps in
 * the bar move that controller, and its back stack in turn decides which bar item is highlighted.
 * The outer navController and the authExpired callback pass unchanged into each report screen.
 */
package com.za.epost.manager.presentation.report.chaw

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.emo.NavReportItem
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ReportChawScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: ReportChawViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {
    // rememberNavController keeps the same child controller across recompositions; a fresh one on
    // each pass would drop the back stack and always fall back to the daily report.
    val childNavController = rememberNavController()
    Scaffold(
        topBar = {
            DefaultTopBar(navController = navController, scaffoldState = scaffoldState,
                title = stringResource(R.string.report_chaw))
        },
        bottomBar = {
            ReportBottomNavigationBar(childNavController)
        },
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both controllers go down: the child one switches between the two report tabs,
                // while the outer one is what the report screens receive for navigation beyond
                // this screen.
                ReportNavigation(childNavController, authExpired,navController)
            }
        }
    )
}


@Composable
fun ReportBottomNavigationBar(childNavController: NavController) {
    // The list order sets the left-to-right order of the tabs in the bar.
    val items = listOf(
        NavReportItem.DailyReportScreen,
        NavReportItem.MonthReportScreen
    )
    // Collecting the back stack entry as state recomposes the bar whenever the child controller
    // navigates; while no entry exists yet, destination is null and no item counts as selected.
    val entry = childNavController.currentBackStackEntryAsState().value
    val destination: NavDestination? = entry?.destination
    val context = LocalContext.current

    BottomNavigation(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        items.forEach { screen ->
            val isSelectedRoute = destination?.route == screen.route

            val contentColor = if (isSelectedRoute) {
                primary_color
            } else {
                MaterialTheme.colors.onPrimary.copy(alpha = 0.6f)
            }
            // The selected tab's label is drawn one size larger, 13 sp against 12 sp, as a second
            // cue besides color.
            val fontSize = if (isSelectedRoute) {
                13.sp
            } else {
                12.sp
            }

            BottomNavigationItem(
                selected = isSelectedRoute,
                onClick = {
                    childNavController.navigate(screen.route) {
                        // Pop up to the start destination of the graph to
                        // avoid building up a large stack of destinations
                        // on the back stack as users select items
                        popUpTo(
                            childNavController.graph.findStartDestination().id
                        ) {
                            // Together with restoreState below, this keeps each tab's saved state:
                            // going daily, then month, then back to daily restores the daily
                            // screen's state instead of rebuilding it from scratch.
                            saveState = true
                        }
                        // Avoid multiple copies of the same destination when
                        // reselecting the same item
                        launchSingleTop = true

                        // Restore state when reselecting a previously selected item
                        restoreState = true
                    }
                },
                icon = {
                    Icon(
                        modifier = Modifier
                            .padding(4.dp)
                            .width(24.dp),

                        painter = painterResource(id = screen.icon),
                        contentDescription = null
                    )
                },
                selectedContentColor = contentColor,
                label = {
                    Text(
                        text = ViewUtil(context).getString(context, stringResource(screen.titleId)),
                        fontSize = fontSize,
                    )
                }
            )
        }
    }
}

@Composable
fun ReportNavigation(childNavController: NavHostController, authExpired: () -> Unit, navController: NavController) {
    // The route strings registered here must equal the route values of the NavReportItem entries,
    // because the bottom bar decides selection by comparing those two strings. If they differ, no
    // tab is highlighted.
    NavHost(
        navController = childNavController,
        startDestination = "daily_report_screen") {
        // The daily report is the start destination, so it is the screen shown on first entry and
        // the one that popUpTo in the bottom bar returns to.
        composable("daily_report_screen") {
            DailyReportScreen(childNavController, authExpired, navController)
        }
        composable("month_report_screen") {
            MonthReportScreen(childNavController, authExpired, navController)
        }
    }
}
