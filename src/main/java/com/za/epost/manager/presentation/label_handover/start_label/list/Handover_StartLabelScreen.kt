/*
 * Shows a paginated list of agent entries from a Hilt-provided view model inside a scaffold with a
 * top bar, and each row opens a detail screen for that entry's id. On first composition the view
 * model is cleared and the first page is requested. Later pages are requested as the last row is
 * composed. While the list is empty, the screen shows either a loading animation or a fixed
 * message, depending on state.isLoading. Any error in the state is shown in a dialog, and
 * dismissing it clears the error.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
fun Handover_StartLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: Handover_StartLabelViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val context = LocalContext.current
    // These are read from the view model on each recomposition, and the list and state decide
    // everything drawn below.
    val fatAgentListPaginated = model.fatAgentListPaginated
    val state = model.state.value

    Scaffold(
        topBar = {
            DefaultTopBar(navController, scaffoldState, stringResource(id = R.string.handover_start_label))
        }
    ) {
        if (fatAgentListPaginated.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
            ) {

                items(fatAgentListPaginated.size) { index ->
                    val data = fatAgentListPaginated[index]
                    // A missing branch name or date falls back to "-", and missing label codes
                    // count as 0.
                    AgentCard(data.to_branch?.name_mm ?: "-", data.label_codes?.size ?:0,data.latest_action_date ?: "-") {
                        // The entry id goes into the route as a path segment, so id 42 gives
                        // "handover_start_detail_screen/42".
                        navController.navigate("handover_start_detail_screen/${data.id}")
                    }
                    // Rendering the last row asks for the next page, unless the end has been
                    // reached or a load is running or has failed.
                    if (index == fatAgentListPaginated.size - 1 && !model.endReached.value && !state.isLoading && state.appError == null) {
                        model.getStartLabelList()
                    }
                }
            }
        }

        // This shows only when the list is empty and nothing is loading, so it never appears
        // together with the loading animation below.
        if (fatAgentListPaginated.isEmpty() && !state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center

            ) {
                // The fixed text passes through ViewUtil's getString with the current context
                // before it is displayed.
                Text(text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"))
            }
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition, calling clear() before the
    // first page is fetched.
    LaunchedEffect(Unit) {
        model.clear()
        model.getStartLabelList()
    }

    if (state.isLoading && fatAgentListPaginated.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // An error also stops paging, because the last-row check needs appError to be null, and
    // removeError lets paging resume.
    DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
        model.removeError()
    }
}
