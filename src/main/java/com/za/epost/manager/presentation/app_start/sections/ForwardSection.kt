/*
 * Draws a forward section made of one row with two SquareBox tiles, one for
 * NavDrawerItem.ForwardMailBagScreen and one for ForwardLabelScreen. Each tile is marked selected
 * when its route equals the route of the current back stack destination. The scaffold state,
 * coroutine scope and navigation controller are passed on unchanged to both tiles.
 */
package com.za.epost.manager.presentation.app_start.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.za.epost.manager.presentation.app_start.NavDrawerItem
import com.za.epost.manager.presentation.app_start.composables.SquareBox

import kotlinx.coroutines.CoroutineScope

@Composable
fun ForwardSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
){
    // The route is read through currentBackStackEntryAsState, so a navigation change recomposes
    // this section and the selected flags follow the new destination. When there is no back stack
    // entry this is null, and neither tile is selected.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {

            // Each of the three slots takes weight 1f, so the width left after padding and spacers
            // is split equally. For example, on a 384 dp wide screen the column padding leaves 360
            // dp, the two spacers leave 336 dp, and each slot gets 112 dp.
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                SquareBox(
                    navDrawerItem = NavDrawerItem.ForwardMailBagScreen,
                    selected = currentRoute?.route == NavDrawerItem.ForwardMailBagScreen.route,
                    scaffoldState = scaffoldState,
                    scope = scope,
                    navController = navController
                )
            }
            // This 12 dp gap matches the column's 12 dp horizontal padding.
            Spacer(modifier = Modifier.width(12.dp))
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                SquareBox(
                    navDrawerItem = NavDrawerItem.ForwardLabelScreen,
                    selected = currentRoute?.route == NavDrawerItem.ForwardLabelScreen.route,
                    scaffoldState = scaffoldState,
                    scope = scope,
                    navController = navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Empty third slot keeps the two boxes at one third of the width each
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
            }
        }
    }
}
