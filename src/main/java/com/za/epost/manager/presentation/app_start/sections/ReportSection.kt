/*
 * Renders a report section with a title and one row of three equal-width slots. Only the first
 * slot holds a SquareBox for ReportChawScreen. That box is marked selected when the current
 * navigation destination's route matches its route. The scaffold state, coroutine scope and
 * NavController are passed through to SquareBox unchanged.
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
fun ReportSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
) {
    // Reading the back stack as state makes this recompose whenever navigation changes; before any
    // entry exists the value is null, so currentRoute is null.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The title string is resolved through ViewUtil with the current context rather than
        // stringResource.
        Text(
            text = ViewUtil(context).getString(context,R.string.nav_finance),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // Each of the three slots has weight 1f, so they split the width left after the two
            // 12dp spacers equally; for 336dp of content width each slot gets (336 - 24) / 3 =
            // 104dp.
            Row(
                Modifier.weight(1f),
                Arrangement.Start,
                Alignment.Top
            ) {

                SquareBox(
                    navDrawerItem = NavDrawerItem.ReportChawScreen,
                    selected =
                    currentRoute?.route == NavDrawerItem.ReportChawScreen.route,
                    scaffoldState = scaffoldState,
                    scope = scope,
                    navController = navController
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Though it has no content, this weighted slot still takes its third of the row's
            // width.
            Row(
                Modifier.weight(1f),
                Arrangement.Start,
                Alignment.Top
            ) {

            }

            Spacer(modifier = Modifier.width(12.dp))

            Row(
                Modifier.weight(1f),
                Arrangement.Start,
                Alignment.Top
            ) {
            }

        }
    }
}
