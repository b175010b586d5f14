/*
 * Builds a mailbag section: a heading label over one row of two navigation tiles, one for inbound
 * and one for outbound mailbags. The current back stack entry is read to decide which tile, if
 * any, is shown as selected. The scaffold state, coroutine scope and navigation controller are
 * passed through unchanged to each SquareBox.
 */
package com.za.epost.manager.presentation.app_start.sections

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

@Composable
fun MailbagSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
) {
    // Delegating to the back stack state makes this composable recompose whenever navigation
    // changes, so the selected flag follows the current screen.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Stays null until a destination exists, and then both route comparisons below are false and
    // no tile is selected.
    val currentDestination = navBackStackEntry?.destination
    val context = LocalContext.current
    // The heading text comes from the mailbag string resource, looked up through ViewUtil.
    val mailBag = ViewUtil(context).getString(context, R.string.mailbag)

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        Text(
            text = mailBag,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.height(12.dp))
        Row {

            // Each of the three rows has weight 1, so they split what is left after the two 12dp
            // spacers into equal thirds.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                // The selected flag is true only when the current route equals this item's route.
                SquareBox(
                    NavDrawerItem.MailbagInboundScreen,
                    currentDestination?.route == NavDrawerItem.MailbagInboundScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }

            Spacer(modifier = Modifier.width(12.dp))
            Row(
                modifier = Modifier.weight(1f)
            ) {
                SquareBox(
                    NavDrawerItem.MailbagOutboundScreen,
                    currentDestination?.route == NavDrawerItem.MailbagOutboundScreen.route,
                    scaffoldState,
                    scope,
                    navController
                )
            }

            Spacer(modifier = Modifier.width(12.dp))
            // This empty third share keeps both tiles at one third of the width instead of half
            // each.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                // Blank box
            }
        }
    }
}
