/*
 * Renders a titled sale block as two rows of three equal-width cells, holding five SquareBox
 * navigation tiles and one empty cell. The composable observes the nav controller's back stack so
 * it recomposes whenever the destination changes. A tile is shown as selected when its
 * NavDrawerItem route equals the current destination's route. The scaffold state, coroutine scope
 * and nav controller are handed unchanged to every tile.
 */
package com.za.epost.manager.presentation.app_start.sections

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

/**
 * Keeps no state of its own, so which tile is highlighted depends only on what navController's
 * back stack holds at recomposition.
 */
@Composable
fun SaleSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
){
    // Reading the State through the by delegate subscribes this composable, so each navigation
    // event recomposes it and refreshes every selected flag below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until a destination is on the back stack, and each selected check then compares
    // an item route against null.
    val currentDestination = navBackStackEntry?.destination
    // The context is captured once here and passed to ViewUtil for the section title lookup.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)){
        Text(text = ViewUtil(context).getString(context,R.string.sale),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp)
        Spacer(modifier = Modifier.height(12.dp))
        Row(){
            // With weight(1F) on all three cells, the width left after the two fixed 12.dp spacers
            // is split evenly, so a 360dp row gives each cell 112dp.
            Row(modifier = Modifier.weight(1F)){
                SquareBox(navDrawerItem = NavDrawerItem.PostageStampScreen,
                    selected = currentDestination?.route == NavDrawerItem.PostageStampScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1F)){
                SquareBox(navDrawerItem = NavDrawerItem.EnvelopeScreen,
                    selected = currentDestination?.route == NavDrawerItem.EnvelopeScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1F)){
                SquareBox(navDrawerItem = NavDrawerItem.CartonScreen,
                    selected = currentDestination?.route == NavDrawerItem.CartonScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The second row repeats the first row's spacing and weights, so its tiles line up under
        // the tiles above.
        Row(){
            Row(modifier = Modifier.weight(1F)){
                SquareBox(navDrawerItem = NavDrawerItem.PostcardScreen,
                    selected = currentDestination?.route == NavDrawerItem.PostcardScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Row(modifier = Modifier.weight(1F)){
                SquareBox(navDrawerItem = NavDrawerItem.SmartEnvelopeListScreen,
                    selected = currentDestination?.route == NavDrawerItem.SmartEnvelopeListScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // This empty weighted cell keeps the two tiles at the same width and position as the
            // tiles above; without it they would each take half the row.
            Row(modifier = Modifier.weight(1F)){
            }
        }
    }
}
