/*
 * Builds a top app bar with a centred title and a back button that pops the navigation stack. The
 * `NavController` is used only for that back action.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun TopBarWithBackArrow(title: String, navController: NavController) {
    val context = LocalContext.current
    // The title box fills its slot with 20.dp of end padding, so the title's centre sits 10.dp
    // left of the slot's centre. The back button ignores the Boolean that `popBackStack` returns,
    // and 0.dp elevation draws the bar with no shadow.
    TopAppBar(
        title = {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // The title is passed through `ViewUtil.getString` with the local context, rather
                // than shown as given.
                Text(ViewUtil(context).getString(context, title), fontSize = 17.sp)
            }
        },
        backgroundColor = primary_color,
        contentColor = white,
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }, content = `ComposableSingletons$TopBarWithBackArrowKt`.lambda_1)
        },
        actions = `ComposableSingletons$TopBarWithBackArrowKt`.lambda_3,
        elevation = 0.dp
    )
}
