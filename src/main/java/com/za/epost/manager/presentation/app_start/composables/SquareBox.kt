/*
 * Draws a square drawer tile with an icon above a title, tinted and outlined in the primary color
 * when selected, and ties a tap to closing the drawer and navigating. SquareBox builds the click
 * handler and passes it to SquareBoxEntry. SquareBoxEntry only draws the tile and calls whatever
 * handler it is given, so another caller can reuse the same tile with a different action.
 */
package com.za.epost.manager.presentation.app_start.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.NavDrawerItem
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_light
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drawer tile: closes the drawer and opens the tile's route in the inner graph.
 */
@Composable
fun SquareBox(
    navDrawerItem: NavDrawerItem,
    selected: Boolean,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
) {
    // The drawer is closed in a coroutine launched on scope, so navigate runs straight away and
    // does not wait for the close animation to finish.
    SquareBoxEntry(navDrawerItem, selected, onClick = {
        scope.launch { scaffoldState.drawerState.close() }
        navController.navigate(navDrawerItem.route) {
            // Popping up to the graph's start destination stops the back stack from growing with
            // each tile tapped: tapping A, then B, then C leaves start and C, not start, A, B and
            // C.
            popUpTo(navController.graph.findStartDestination().id)
            // launchSingleTop stops a second copy of the route from being pushed when the tapped
            // tile's route is already on top.
            launchSingleTop = true
        }
    })
}

/**
 * Drawer tile drawn from a NavDrawerItem; the caller decides what a tap does.
 */
@Composable
fun SquareBoxEntry(
    navDrawerItem: NavDrawerItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The context is only needed for the ViewUtil title lookup below.
    val context = LocalContext.current
    // aspectRatio(1f) makes the height equal the width the parent gives, so tiles stay square in a
    // grid. clip comes before background, border and clickable, so the fill and the ripple follow
    // the rounded corners. The last padding lies inside the border and the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) primary_color.copy(alpha = 0.15f) else white)
            .border(1.dp, if (selected) primary_color else gray_light, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = navDrawerItem.icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.height(6.dp))
        // The title wraps to at most two lines, and its color follows the same selected flag as
        // the border and background.
        Text(
            text = ViewUtil(context).getString(context, navDrawerItem.titleId),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            color = if (selected) primary_color else black,
            maxLines = 2
        )
    }
}
