/*
 * Builds the dead-mail screen: an outer scaffold with the shared top bar and a bottom bar that
 * switches between a pending tab and a complete tab. A child NavController is created here and
 * passed to both the bottom bar and DeadMailNavigation, so tab taps and the shown content share
 * one back stack, separate from the app-level navController used only by the top bar. The bar
 * reads the child controller's current entry as state, so it recomposes whenever the child route
 * changes.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail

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
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.Primary_color

@Composable
fun DeadMailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
) {
    // Remembered so the same child controller survives recomposition; creating a new one each time
    // would reset the tab back stack.
    val childNavController = rememberNavController()
    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.item_dead_mail)
            )
        },
        bottomBar = {
            DeadMailNavigationBar(childNavController = childNavController)
        }
    ) {
        // Applies the scaffold's inner padding so the tab content is not drawn under the top and
        // bottom bars.
        Column(modifier = Modifier.padding(it).fillMaxSize()) {
            DeadMailNavigation(childNavController = childNavController, authExpired = authExpired)
        }
    }
}

@Composable
fun DeadMailNavigationBar(childNavController: NavController) {
    val items = listOf(
        NavDeadMailItem.PendingDeadMailScreen,
        NavDeadMailItem.CompleteDeadMailScreen
    )
    // Observing the entry as state makes the bar recompose on each child navigation, which moves
    // the highlight to the new tab.
    val currentBackStackEntry by childNavController.currentBackStackEntryAsState()
    val currentDestination = currentBackStackEntry?.destination
    BottomNavigation(
        modifier = Modifier.clip(
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ),
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        val context = LocalContext.current
        items.forEach { item ->
            val selected = currentDestination?.route == item.route
            val textColor = if (selected) Primary_color else MaterialTheme.colors.onPrimary.copy(alpha = 0.6f)
            BottomNavigationItem(
                icon = {
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .width(24.dp)
                    )
                },
                label = {
                    Text(
                        text = ViewUtil(context).getString(context, stringResource(id = item.titleId)),
                        fontSize = (if (selected) 13 else 12).sp
                    )
                },
                selected = selected,
                onClick = {
                    childNavController.navigate(item.route) {
                        // Popping back to the start destination keeps the stack from growing as
                        // the user switches tabs, and saveState keeps the popped tab's state.
                        popUpTo(childNavController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // launchSingleTop stops a second copy of a tab from being pushed when its
                        // own tab is tapped again, and restoreState brings back the state saved
                        // when that tab was left.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                selectedContentColor = textColor
            )
        }
    }
}
