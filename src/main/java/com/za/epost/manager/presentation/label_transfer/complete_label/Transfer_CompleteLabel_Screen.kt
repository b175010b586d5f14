/*
 * Shows completed label transfers as a paged list of agent cards. On first composition it resets
 * the view model and loads the first page with statusKey2. Composing the last card asks for the
 * next page. Tapping a card opens the detail route with the item id and "complete". The empty text
 * and loading animation appear only while the list is empty, and errors go to a dialog.
 */
package com.za.epost.manager.presentation.label_transfer.complete_label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.AgentCard
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.label_transfer.start_label.list.Transfer_StartLabelViewModel
import timber.log.Timber

@Composable
fun Transfer_CompleteLabel_Screen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Transfer_StartLabelViewModel = hiltViewModel()
) {
    // Keyed on Unit, so this runs once per entry into composition, and clear() runs before the
    // first request.
    LaunchedEffect(key1 = Unit) {
        model.clear()
        model.getStartLabelList(model.statusKey2)
    }
    val ctx = LocalContext.current
    val options = model.fatAgentListPaginated
    val state = model.state.value
    val endReach = model.endReached.value
    // Sent as the status segment of the detail route.
    val status = "complete"
    Scaffold(
        topBar = {
            DefaultTopBar(
                navController,
                scaffoldState,
                stringResource(R.string.transfer_complete_label)
            )
        },
    ) { paddingValues ->

        if (options.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                items(options.size) { i ->
                    val data = options[i]
                    // Missing fields fall back to "-" or 0, so a card still renders.
                    val agentName = data.to_branch?.name_mm ?: "-"
                    val count = data.label_codes?.size ?: 0
                    val date = data.latest_action_date ?: "-"
                    AgentCard(name = agentName, parcelCount = count, date = date) {
                        navController.navigate("transfer_start_detail_screen/${data.id}/${status}")
                    }
                    // With 20 items, composing index 19 triggers the next page request.
                    if (i == options.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // Each guard blocks repeat requests, whether after the end is reached,
                        // during a load or while an error is shown.
                        if (!endReach && !state.isLoading && state.appError == null) {
                            model.getStartLabelList(model.statusKey2)
                        }
                    }
                }
            }
        }
        if (options.isEmpty() && !state.isLoading) {
            Box(
                Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(ViewUtil(ctx).getString(ctx, "အချက်အလက်များမရှိပါ"))
            }
        }
        // The loading animation appears only when nothing is listed yet, so later pages load
        // without it.
        if (state.isLoading && options.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DialogUtils.LoadingLottie()
            }
        }
        // Dismissing calls removeError(), which clears the error and lets the check above fetch
        // pages again.
        DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
            model.removeError()
        }
    }
}
