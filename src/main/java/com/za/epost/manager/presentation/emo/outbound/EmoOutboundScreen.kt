/*
 * Builds the outbound screen as a scaffold with a shared top bar, a two-tab bottom bar and a
 * content area. A child nav controller is created here and handed both to the bottom bar and to
 * EmoOutboundNavigation, so the tab highlighted and the destination shown follow the same back
 * stack. The outer navController and the authExpired callback pass through unchanged to the top
 * bar and the navigation content. Tab clicks change only the child controller, never the outer
 * one.
 */
package com.za.epost.manager.presentation.emo.outbound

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
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.emo.EmoOutboundNavigation
import com.za.epost.manager.presentation.emo.NavEmoItem
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.Primary_color

@Composable
fun EmoOutboundScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired:() -> Unit
) {
    // Remembered so the tab back stack survives recomposition; the bottom bar and the content must
    // get this same instance or tab selection and shown content drift apart.
    val bottomNavController = rememberNavController()
    Scaffold(
        topBar = {DefaultTopBar(navController,scaffoldState, stringResource(R.string.emo_outbound_title))},
        bottomBar = {EmoOutboundBottomNavigationBar(childNavController = bottomNavController)},
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Applying paddingValues above keeps the content clear of the top and bottom bars.
                EmoOutboundNavigation(bottomNavController,authExpired,navController)
            }
        }
    )

}

@Composable
fun EmoOutboundBottomNavigationBar(childNavController: NavController){
    // Order of this list is the left-to-right order of the tabs.
    val bottomNav:List<NavEmoItem> = listOf(
        NavEmoItem.ProcessEmoOutboundScreen,
        NavEmoItem.CompleteEmoOutboundScreen
    )
    val context = LocalContext.current
    // Observed as state so the bar recomposes and moves the highlight whenever the child
    // controller navigates, including back presses.
    val navBackStackEntry by childNavController.currentBackStackEntryAsState()
    // Null before the first destination is on the back stack; the equality below is then false for
    // each item, so no tab is highlighted.
    val currentDestination:NavDestination? = navBackStackEntry?.destination
    BottomNavigation(
        modifier = Modifier.clip(
            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        ),
        backgroundColor = MaterialTheme.colors.surface
    ){
        bottomNav.forEach { item ->
            val selected = currentDestination?.route == item.route
            BottomNavigationItem(
                selected = selected,
                onClick = {
                    childNavController.navigate(item.route){
                        // Popping to the start destination stops the stack from growing as the
                        // user switches tabs; saveState keeps the popped entries' state so
                        // restoreState can bring it back later.
                        popUpTo(childNavController.graph.findStartDestination().id){
                            saveState = true
                        }
                        // Tapping the already selected tab does not push a second copy of the same
                        // destination.
                        launchSingleTop = true
                        // Returning to a tab restores the state saved when it was popped, not a
                        // fresh screen.
                        restoreState = true
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .width(24.dp)
                    )
                },
                label = {
                    Text(
                        text = ViewUtil(context).getString(context,stringResource(item.titleId)),
                        fontSize = if (selected) 13.sp else 12.sp // 13sp for selected, 12sp for unselected
                    )
                },
                selectedContentColor = if(selected) Primary_color else MaterialTheme.colors.onPrimary.copy(alpha = 0.6F))
        }
    }
}
