/*
 * Shows a paged list of agent cards for starting a label transfer, backed by
 * Transfer_StartLabelViewModel. When the screen first composes, it calls clear on the view model
 * and then requests the first page for the view model's statusKey. It requests later pages while
 * drawing the last row. The list, a centred empty-state text, a loading animation and an error
 * dialog are each chosen from the view model's list and its state value.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list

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
import com.za.epost.manager.domain.models.response.fatAgentList.Data
import com.za.epost.manager.presentation.global.AgentCard
import com.za.epost.manager.presentation.global.DefaultTopBar

@Composable
fun Transfer_StartLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: Transfer_StartLabelViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {

    val fatAgentListPaginated = model.fatAgentListPaginated
    val state = model.state.value
    // The status is fixed at "export" and forms the last segment of the detail route, so an agent
    // with id 7 opens transfer_start_detail_screen/7/export.
    var status = "export"

    var context = LocalContext.current as Context

    Scaffold(
        topBar = {
            DefaultTopBar(navController, scaffoldState,
                stringResource(R.string.transfer_start_label))
        },
        content = {
            if(fatAgentListPaginated.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                ) {
                    // Rows are addressed by index into the paginated list, which is how the
                    // last-row check below recognises index size - 1.
                    items(fatAgentListPaginated.size) { item->
                        val agent: Data = fatAgentListPaginated[item]
                        AgentCard(
                            name = agent.to_branch?.name_mm ?: "-",
                            parcelCount = agent.label_codes?.size ?: 0,
                            date = agent.latest_action_date ?: "-",
                            onPressed = { navController.navigate("transfer_start_detail_screen/${agent.id}/$status") }
                        )
                        // Rendering the last row asks for the next page, unless the end has been
                        // reached or a load is running or has failed.
                        if (item == fatAgentListPaginated.size - 1 && !model.endReached.value && !state.isLoading && state.appError == null) {
                            model.getStartLabelList(model.statusKey)
                        }
                    }
                }
            }

            if(fatAgentListPaginated.isEmpty() && !state.isLoading) {
                // This text appears only when the list is empty and no load is running, so it
                // never shows together with the full-screen loader.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = ViewUtil(context).getString(context ,"အချက်အလက်များမရှိပါ"))
                }
            }
        }
    )

    // Keyed on Unit, this effect runs once when the screen enters composition, and clear is always
    // called before the first page request.
    LaunchedEffect(key1 = Unit) {
        model.clear()
        model.getStartLabelList(model.statusKey)
    }

    // The full-screen loader covers only the first page; while later pages load, the list stays
    // visible and no loader is drawn.
    if(state.isLoading && fatAgentListPaginated.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // The dialog gets the current error on every composition, and its callback calls removeError,
    // which clears appError so the last-row check can request pages again.
    DialogUtils.ErrorDialogV2(
        state.appError,
        authExpired,
        { model.removeError() }
    )
}
