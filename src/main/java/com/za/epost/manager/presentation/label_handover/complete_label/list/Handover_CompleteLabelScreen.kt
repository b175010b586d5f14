/*
 * Shows handover records as agent cards, and tapping a card opens a detail route built from that
 * record's id. The view model supplies the list and a state that holds the loading flag and error.
 * When the screen first appears, the model is cleared and the list is fetched. While loading with
 * no items, a loading animation shows; an empty list after loading shows a fixed text; any error
 * goes to a dialog whose dismissal clears it.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.list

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

@Composable
fun Handover_CompleteLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: Handover_CompleteLabelViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val ctx = LocalContext.current
    val list = model.fatAgentListPaginated
    val stateValue = model.state.value
    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.handover_complete_label)
            )
        },
        content = {
            if (list.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    items(list.size) { i ->
                        val item = list[i]
                        // A missing branch name or date falls back to "-", and missing label codes
                        // count as zero parcels.
                        AgentCard(
                            name = item.to_branch?.name_mm ?: "-",
                            parcelCount = item.label_codes?.size ?: 0,
                            date = item.latest_action_date ?: "-"
                        ) {
                            // The record id is put into the route path as text.
                            navController.navigate("handover_complete_detail_screen/${item.id}")
                        }
                    }
                }
            }

            if (list.isEmpty() && !stateValue.isLoading) {
                // This shows only once loading ends, so an empty list during the first fetch shows
                // the animation instead of this text.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                    Text(text = ViewUtil(ctx).getString(ctx, "အချက်အလက်များမရှိပါ"))
                }
            }
        }
    )

    // The Unit key runs this once when the screen enters composition, not on each recomposition,
    // and clear is called before the fetch.
    LaunchedEffect(Unit) {
        model.clear()
        model.getCompleteLabelList()
    }

    // Requiring an empty list keeps items that are already shown visible during a later load.
    if (stateValue.isLoading && list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    DialogUtils.ErrorDialogV2(
        appError = stateValue.appError,
        authExpired = authExpired,
        onDialogDismiss = { model.removeError() }
    )
}
