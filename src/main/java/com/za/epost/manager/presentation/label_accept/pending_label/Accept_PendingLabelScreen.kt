/*
 * Lists labels waiting for acceptance under two tabs, the first tied to model.pendingLabel[0] and
 * the second to pendingLabel[1]. model.selectedLabel drives the whole screen. It triggers clearing
 * and loading, sets the colour of the tab cards, and picks which list and which item builder the
 * LazyColumn uses. Each tab has its own list and load state in the model: state for the first tab,
 * internationalState for the second. One loading overlay and two error dialogs cover both tabs.
 * The top bar's search icon navigates through NavigateToSearchAction.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithItem
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Expects model.pendingLabel to hold at least two entries, because indexes 0 and 1 are read on
 * every composition.
 */
@Composable
fun Accept_PendingLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Accept_PendingLabelViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Reading the .value of these model states during composition makes the screen recompose
    // whenever they change.
    val state = model.state.value
    val endReached = model.endReached.value

    // reload the list that belongs to the selected tab
    LaunchedEffect(model.selectedLabel.value) {
        // clearList runs before either page load, both on first composition and on each tab
        // switch. Because the effect is keyed on the selected value, choosing the tab that is
        // already selected does not reload.
        model.clearList()
        // Any selected value other than pendingLabel[0] loads the international list.
        if (model.selectedLabel.value == model.pendingLabel[0]) {
            model.getPendingLabelListByPage()
        } else {
            model.getPendingInternationalLabelListByPage()
        }
    }

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.accept_pending_label),
                item = { Accept_PendingLabelSearchIcon() },
                onItemPressed = NavigateToSearchAction(navController)
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card selects its tab through a handler built from the model. The
                    // selected card is filled with primary_color and the other stays white.
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clickable(onClick = SelectFirstPendingLabel(model)),
                        shape = RectangleShape,
                        backgroundColor = if (model.selectedLabel.value == model.pendingLabel[0]) primary_color else white
                    ) {
                        OurCountryLabelText(model).invoke()
                    }
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .clickable(onClick = SelectSecondPendingLabel(model)),
                        shape = RectangleShape,
                        backgroundColor = if (model.selectedLabel.value == model.pendingLabel[1]) primary_color else white
                    ) {
                        AbroadLabelText(model).invoke()
                    }
                }

                // Emptiness is checked only on the current tab's list. A loaded first-tab list
                // therefore does not hide the message on an empty second tab.
                val isEmpty = if (model.selectedLabel.value == model.pendingLabel[0]) {
                    model.labelListPaginate.isEmpty()
                } else {
                    model.internationalListPaginate.isEmpty()
                }
                if (isEmpty) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The no-data message is a fixed text passed through ViewUtil.
                        Text(ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"))
                    }
                } else if (model.selectedLabel.value == model.pendingLabel[0]) {
                    // Only the first tab's builder receives endReached and state. The second tab's
                    // builder gets just the model and navController.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = PendingLabelListContent(model, endReached, state, navController)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = PendingLabelItemsBuilder(model, navController)
                    )
                }
            }
        }
    )

    // This overlay is drawn after the Scaffold, so it lies on top of it. It shows while either tab
    // is loading, whichever tab is selected.
    if (state.isLoading || model.internationalState.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Each load state has its own error dialog, and both are dismissed through the same
    // model.removeError.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }
    DialogUtils.ErrorDialogV2(model.internationalState.value.appError, authExpired) {
        model.removeError()
    }
}
