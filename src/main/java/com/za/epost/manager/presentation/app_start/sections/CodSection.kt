/*
 * Draws a drawer section with a COD heading above a row of two square navigation boxes, one for
 * the pending COD screen and one for the completed COD screen. The back stack is observed as
 * state, so the composable redraws on every navigation and marks the box whose route matches the
 * current destination. The scaffold state, coroutine scope and nav controller are passed straight
 * through to each SquareBox.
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

/** Section Drawer Composable **/
@Composable
fun CodSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
) {
    // Reading the back stack State through `by` makes this composable recompose whenever the
    // destination changes, which keeps the highlighted box in step with navigation.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null before any destination is on the back stack, and then both route checks below
    // are false, so no box is marked.
    val currentDestination = navBackStackEntry?.destination
	val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new ViewUtil is built on each recomposition just to resolve the cod string resource
        // for the heading.
        Text(
            text = ViewUtil(context).getString(context = context, resourceId = R.string.cod),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Three slots of equal weight share the width left after the spacers, e.g. 360dp
            // screen minus 24dp column padding minus two 12dp spacers leaves 312dp, so each slot
            // gets 104dp.
            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The unnamed second argument is the selected flag, true only when the current
                // route equals the pending COD route.
                SquareBox(
                    navDrawerItem = NavDrawerItem.PendingCodScreen,
                    currentDestination?.route == NavDrawerItem.PendingCodScreen.route,
                    scaffoldState = scaffoldState, scope = scope, navController = navController
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The selected flag here is true only when the current route equals the completed
                // COD route.
                SquareBox(
                    navDrawerItem = NavDrawerItem.CompleteCodScreen,
                    currentDestination?.route == NavDrawerItem.CompleteCodScreen.route,
                    scaffoldState = scaffoldState, scope = scope, navController = navController
                )
            }

            // This gap keeps the empty third slot spaced like the others, so the two boxes keep
            // the same widths and spacing as in a full row of three.
            Spacer(modifier = Modifier.width(12.dp))

            // Empty slot so each box takes a third of the row width
            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

            }
        }
    }
}
