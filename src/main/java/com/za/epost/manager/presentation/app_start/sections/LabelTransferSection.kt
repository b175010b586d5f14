/*
 * Draws a titled section with two square navigation tiles, one for starting a label transfer and
 * one for completing it. It reads the navigation back stack as Compose state, so each navigation
 * recomposes the section and the tile whose route matches the current destination is shown as
 * selected. The scaffold state, coroutine scope and nav controller are only passed on to each
 * tile.
 */
package com.za.epost.manager.presentation.app_start.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.NavDrawerItem
import com.za.epost.manager.presentation.app_start.composables.SquareBox
import com.za.epost.manager.presentation.ui.theme.primary_color
import kotlinx.coroutines.CoroutineScope

@Composable
fun LabelTransferSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
) {

    // Reading the back stack through a State delegate subscribes this composable to navigation
    // changes, which keeps the selection flag below current.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null until the back stack has an entry; then both route comparisons are false and neither
    // tile is marked selected.
    val currentDestination = navBackStackEntry?.destination

    val context = LocalContext.current
    // A new ViewUtil is built on every recomposition of this section.
    val viewUtil = ViewUtil(context)
    val label_transfer = viewUtil.getString(context, R.string.label_transfer)



    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The title gets 8dp of padding on top of the column's 12dp, so it sits further in than
        // the tiles.
        Text(
            text = label_transfer,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = primary_color,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each of the three slots has weight 1f and shares the width left after the two 12dp
            // spacers, e.g. a 300dp row leaves 276dp, so each slot gets 92dp.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The selected flag is true only when the current route equals this item's route
                // exactly.
                SquareBox(
                    NavDrawerItem.Transfer_StartLabelScreen,
                    currentDestination?.route == NavDrawerItem.Transfer_StartLabelScreen.route,
                    scaffoldState, scope,navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same pattern as the first tile, compared against the complete-label route.
                SquareBox(
                    NavDrawerItem.Transfer_CompleteLabelScreen,
                    currentDestination?.route == NavDrawerItem.Transfer_CompleteLabelScreen.route,
                    scaffoldState, scope,navController)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // empty slot so the two boxes above keep a third of the width each
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }

        }


    }
}
