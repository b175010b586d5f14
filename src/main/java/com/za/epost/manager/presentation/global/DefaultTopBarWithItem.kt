/*
 * Builds a flat, primary-coloured app bar for sub-screens, with a back button on the left, a
 * centred title, and a fixed 60dp slot on the right that holds the caller's item. The back button
 * runs onBack, which by default pops navController's back stack. A tap anywhere in the right slot
 * runs onItemPressed.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Top bar with a back arrow instead of the drawer menu, and one item on the right. The arrow pops
 * the back stack unless onBack is given.
 */
@Composable
fun DefaultTopBarWithItem(
    navController: NavController,
    title: String,
    item: @Composable () -> Unit,
    onItemPressed: () -> Unit = {},
    onBack: () -> Unit = { navController.popBackStack() }
) {
    val context = LocalContext.current

    // The title box fills its slot but keeps 40dp free at the end. The title is therefore centred
    // in the remaining width rather than across the whole bar.
    TopAppBar(
        title = {
            BoxWithConstraints(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp, 0.dp, 40.dp, 0.dp),
            ) {
                // The title goes through ViewUtil.getString before display, as in the other shared
                // components.
                Text(
                    text = ViewUtil(context).getString(context, title),
                    fontSize = 17.sp,
                )
            }
        },
        contentColor = white,
        backgroundColor = primary_color,
        navigationIcon = {
            IconButton(onClick = onBack, content = `ComposableSingletons$DefaultTopBarWithItemKt`.lambda_1)
        },
        actions = {
            BoxWithConstraints(
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight()
                    .clickable { onItemPressed() },
                contentAlignment = Alignment.Center
            ) {
                // The item is only drawn here. The 60dp clickable box around it takes the tap, so
                // the item needs no click handler of its own.
                item()
            }
        },
        elevation = 0.dp,
    )
}
