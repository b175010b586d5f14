/*
 * Renders a finance section: a heading in the primary color above a row of three equal-width
 * cells, with a SquareBox for the daily finance destination in the first cell. It reads the nav
 * controller's current back stack entry as state, so every navigation recomposes the section and
 * re-checks whether that box is selected. The scaffold state, scope and nav controller pass
 * straight through to SquareBox.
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
fun FinanceSection(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
) {
    // Delegating to the State makes this composable subscribe to back stack changes rather than
    // read a one-off snapshot.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null when the back stack is empty, in which case the route comparison below yields false and
    // nothing is selected.
    val currentScreen = navBackStackEntry?.destination

    val context = LocalContext.current
    val viewUtil = ViewUtil(context)
    // The heading text is resolved from resources on each recomposition.
    val financeDaily = viewUtil.getString(context, R.string.finance_daily)

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
    ) {
        Text(
            text = financeDaily,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = primary_color,
            fontSize = 14.sp,
        )
        Spacer(Modifier.height(12.dp))

        // Each cell has weight 1f and the two spacers are fixed at 12.dp, so the three cells split
        // what remains in thirds.
        Row {
            Row(
                modifier =
                    Modifier
                        .weight(1f),
            ) {
                // Selected only when the current route equals this item's route exactly.
                SquareBox(
                    NavDrawerItem.DailyFinanceScreen,
                    selected = (currentScreen?.route == NavDrawerItem.DailyFinanceScreen.route),
                    scaffoldState,
                    scope,
                    navController,
                )
            }
            Spacer(Modifier.width(12.dp))
            // The empty cell still claims its weighted share, which keeps the first box at
            // one-third width.
            Row(
                modifier =
                    Modifier
                        .weight(1f),
            ) {
            }
            Spacer(Modifier.width(12.dp))
            Row(
                modifier =
                    Modifier
                        .weight(1f),
            ) {
            }
        }
    }
}
