/*
 * Builds the app's two top bar variants in Jetpack Compose, both with a centered 17sp title on the
 * primary color and a leading button that opens the scaffold's navigation drawer. DefaultTopBar
 * has only that button, while TopBarWithItem adds a caller-supplied trailing item that reacts to
 * taps. Both use openDrawer, which runs the drawer animation in a coroutine scope remembered by
 * the calling composable.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun DefaultTopBar(
    navController: NavController,
    scaffoldState: ScaffoldState,
    title: String,
) {
    // The remembered scope is tied to this bar's composition, so a drawer opening still in
    // progress is cancelled if the bar leaves the screen.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The title box gets 72dp of end padding, which shifts its center left, away from the leading
    // icon, so the text sits nearer the middle of the whole bar.
    TopAppBar(
        title = {
            BoxWithConstraints(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp, 0.dp, 72.dp, 0.dp),
            ) {
                // The shown text comes from ViewUtil.getString with the current context rather
                // than from title as passed.
                Text(
                    text = ViewUtil(context).getString(context, title),
                    fontSize = 17.sp,
                )
            }
        },
        contentColor = white,
        backgroundColor = primary_color,
        navigationIcon = {
            IconButton(onClick = {
                openDrawer(scope, scaffoldState)
            }, content = `ComposableSingletons$DefaultTopBarKt`.lambda_1)
        },
        elevation = 0.dp,
    )
}

@Composable
fun TopBarWithItem(
    navController: NavController,
    scaffoldState: ScaffoldState,
    title: String,
    item: @Composable () -> Unit,
    onItemPressed: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Only 40dp of end padding here, because the 60dp action box on the right already narrows the
    // title slot.
    TopAppBar(
        title = {
            BoxWithConstraints(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp, 0.dp, 40.dp, 0.dp),
            ) {
                Text(
                    text = ViewUtil(context).getString(context, title),
                    fontSize = 17.sp,
                )
            }
        },
        contentColor = white,
        backgroundColor = primary_color,
        navigationIcon = {
            IconButton(onClick = {
                openDrawer(scope, scaffoldState)
            }, content = `ComposableSingletons$DefaultTopBarKt`.lambda_2)
        },
        actions = {
            BoxWithConstraints(
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight()
                    .clickable {
                        // The whole 60dp-wide, full-height box is the tap target, so the item
                        // itself needs no click handler.
                        onItemPressed()
                    },
                contentAlignment = Alignment.Center
            ) {
                item()
            }
        },
        elevation = 0.dp,
    )
}

private fun openDrawer(scope: CoroutineScope, scaffoldState: ScaffoldState) {
    // drawerState.open() suspends while it animates, so it must run in a coroutine rather than
    // directly in the click callback.
    scope.launch { scaffoldState.drawerState.open() }
}
