/*
 * Draws the label delivery part of the start screen: a title, then two rows of navigation tiles,
 * each a SquareBox given a NavDrawerItem and the shared scaffold state, coroutine scope and
 * NavController. The current back stack entry is read once, and each tile gets a flag that is true
 * only when the current destination's route equals that item's route. So at most one tile is
 * marked as selected, and none is when no route matches.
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

@Composable
fun LabelDeliverySection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
){
    // Delegating to currentBackStackEntryAsState makes this composable recompose after each
    // navigation, so the selection flags below follow the visible screen. Before any entry exists
    // the value is null, currentDestination is null, and every comparison is false.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {

        // The title is fetched through ViewUtil with the local context, and this runs again on
        // each recomposition of the Column.
        val label_delivery : String = ViewUtil(context).getString(context, R.string.label_delivery )

        Text(
            label_delivery,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
        ) {
            // Each tile sits in its own Row weighted 1f, so the three cells split what is left
            // after the two 12.dp spacers; a row W dp wide gives each tile (W - 24) / 3 dp.
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                SquareBox(
                    NavDrawerItem.Delivery_PendingLabelScreen,
                    currentDestination?.route == NavDrawerItem.Delivery_PendingLabelScreen.route,
                    scaffoldState, scope, navController
                )
            }
            Spacer(modifier = Modifier
                .width(12.dp))
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                SquareBox(
                    NavDrawerItem.Delivery_CompleteLabelScreen,
                    currentDestination?.route == NavDrawerItem.Delivery_CompleteLabelScreen.route,
                    scaffoldState, scope, navController
                )
            }
            Spacer(modifier = Modifier
                .width(12.dp))
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                SquareBox(
                    NavDrawerItem.Delivery_ReturnLabelScreen,
                    currentDestination?.route == NavDrawerItem.Delivery_ReturnLabelScreen.route,
                    scaffoldState, scope, navController
                )
            }

        }

        // This vertical gap matches the 12.dp horizontal gaps, so the tiles form an even grid.
        Spacer(modifier = Modifier.height(12.dp))

        Row(
        ) {
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                SquareBox(
                    NavDrawerItem.Delivery_FailLabelScreen,
                    currentDestination?.route == NavDrawerItem.Delivery_FailLabelScreen.route,
                    scaffoldState, scope, navController
                )
            }
            Spacer(modifier = Modifier
                .width(12.dp))
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                SquareBox(
                    NavDrawerItem.DeliverySendBackLabelScreen,
                    currentDestination?.route == NavDrawerItem.DeliverySendBackLabelScreen.route,
                    scaffoldState, scope, navController
                )
            }
            Spacer(modifier = Modifier
                .width(12.dp))
            // This empty weighted cell keeps the second row's two tiles the same width as the
            // three above; without it they would each take about half the row.
            Row(
                modifier = Modifier.weight(1.0f)
            ){
                //empty
            }

        }

    }

}
