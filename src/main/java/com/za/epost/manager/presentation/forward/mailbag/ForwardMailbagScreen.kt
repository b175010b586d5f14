/*
 * Builds the forward-mailbag screen as a scaffold. Its top bar has a search icon that sends the
 * outer controller to the search route, and its bottom bar switches between check-in and check-out
 * tabs. One child NavController created here is shared by the bottom bar and the hosted
 * ForwardMailbagNavigation, so a tab click changes the content shown below. authExpired and the
 * outer controller are handed on to the nested navigation.
 */
package com.za.epost.manager.presentation.forward.mailbag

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
import androidx.compose.material.icons.outlined.Search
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
import com.za.epost.manager.presentation.global.TopBarWithItem
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ForwardMailbagScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired : () -> Unit,
) {

    // Remembered so the same child controller survives recomposition; it moves only between tabs,
    // while navController handles whole-screen routes such as search.
    val childNavController = rememberNavController()

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.forward_mailbag),
                item = {
                    Icon(imageVector = Icons.Outlined.Search, contentDescription = null)
                },
                onItemPressed = {
                    navController.navigate("forward_mailbag_search_screen")
                })

        },
        bottomBar = {
            ForwardMailbagNavigationBar(childNavController)
        }
    ) {
        // padding(it) applies the scaffold's inner padding so the tab content is not drawn under
        // the top or bottom bar.
        Column(
            modifier = Modifier.fillMaxSize().padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ForwardMailbagNavigation(
                childNavController = childNavController,
                authExpired = authExpired,
                navController = navController
            )
        }

    }
}

@Composable
fun ForwardMailbagNavigationBar(
    childNavController: NavController
){
    // The order of this list is the left-to-right order of the tabs in the bar.
    val items = listOf(
        NavForwardMailbagItem.CheckInForwardMailbagScreen,
        NavForwardMailbagItem.CheckOutForwardMailbagScreen
    )
    val context = LocalContext.current

    // Reading the back stack as state recomposes the bar after every child navigation; while no
    // entry exists the destination is null and no tab is selected.
    val navBackStackEntry by childNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination


    BottomNavigation(
        modifier = Modifier.clip(
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        items.forEach { item ->
            val selected = currentDestination?.route == item.route

            val selectedItemColor = if(selected) primary_color else MaterialTheme.colors.onPrimary.copy(alpha = 0.6f)
            // The selected label is drawn one size larger, 13sp against 12sp, as a second cue
            // beside the colour.
            val unselectedFontsSize = if(selected) 13.sp else 12.sp

            BottomNavigationItem(
                selected = selected,
                onClick = {
                    // Switch tabs without stacking them, keeping each tab's saved state
                    childNavController.navigate(item.route) {
                        // Going from check-in to check-out pops everything above the graph's start
                        // destination first, so the stack holds at most the start plus one tab,
                        // and the popped entries' state is saved.
                        popUpTo(childNavController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Tapping the tab already shown does not push a second copy of it.
                        launchSingleTop = true
                        // Returning to a tab brings back the state saved when it was popped,
                        // instead of a fresh screen.
                        restoreState = true
                    }

                },
                icon = {
                    Icon(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier.padding(4.dp).width(24.dp))
                },
                label = {
                    Text(text = ViewUtil(context).getString(context,
                        stringResource(item.titleId)
                    ),
                        fontSize = unselectedFontsSize
                    )

                },
                selectedContentColor = selectedItemColor
            )
        }
    }
}
