/*
 * Shows the agents that have pending labels for handover. The list is fetched through the view
 * model once on first composition, and state plus the paginated agent list are read from the view
 * model on every recomposition. Tapping an agent card navigates to a detail route keyed by that
 * agent's id. While loading with no items, a loading animation overlays the screen; when loading
 * ends with no items, a centred message appears; errors go to a dialog that clears them on
 * dismiss.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list

import android.content.Context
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
import com.za.epost.manager.domain.models.response.agentList.AgentListItem
import com.za.epost.manager.presentation.global.AgentCard
import com.za.epost.manager.presentation.global.DefaultTopBar

@Composable
fun Handover_PendingLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Handover_PendingLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state = model.state.value
    val agentList = model.agentListPaginated.value

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.handover_pending_label),
            )
        },
        content = {
            if (agentList.isNotEmpty()){
                LazyColumn(modifier = Modifier
                    .padding(it)
                    .fillMaxSize()) {
                    items(agentList.size) { index ->
                        val item = agentList[index]

                        // A missing agent name shows as "-" and a missing count as 0, and the date
                        // is always empty. Tapping builds the route from agent_id, so agent_id 12
                        // gives "handover_pending_detail_screen/12".
                        AgentCard(
                            name = item.agent_name ?: "-",
                            parcelCount = item.label_count ?: 0,
                            date = "",
                            onPressed = {
                                navController.navigate("handover_pending_detail_screen/${item.agent_id}")
                            }
                        )

                    }


                }

            }

            if (agentList.isEmpty() && !state.isLoading){
                // Needs !isLoading so this message never shows together with the loading
                // animation, whose condition below requires isLoading.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b")
                    )
                }
            }

        }
    )

    // The Unit key runs the fetch once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getPendingLabelList()

    }

    // Drawn after the Scaffold so it sits on top of the content. It shows only while the list is
    // empty, so loading more pages keeps the existing items visible.
    if (state.isLoading && agentList.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // Dismissing the dialog calls removeError on the view model, and authExpired is handed to the
    // dialog unchanged.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        },
    )

}
