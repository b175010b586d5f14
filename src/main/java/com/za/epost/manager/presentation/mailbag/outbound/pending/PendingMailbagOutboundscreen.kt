/*
 * Shows pending outbound mailbags as a paged list, with a floating button that opens the create
 * screen. On first composition it calls clear on the view model and then requests a page for the
 * "pending" status. Each time the last row is composed it asks for the next page, unless the end
 * was reached or a load is already running. Tapping a row navigates to a detail route built from
 * the item id and the two fixed status strings. A loading animation appears only while the list is
 * still empty, and an error dialog receives the state's error with a callback that calls
 * removeError.
 */
package com.za.epost.manager.presentation.mailbag.outbound.pending

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.MailbagCard
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundViewModel
import com.za.epost.manager.presentation.ui.theme.yellow
import timber.log.Timber

@Composable
fun PendingMailbagOutboundScreen(childNavController: NavController, authExpired: () -> Unit, viewModel: MailbagOutboundViewModel= hiltViewModel(),navController: NavController) {
    val context = LocalContext.current
    // Both strings become segments of the detail route, and mail_status is also the filter passed
    // to every page request.
    val status = "outbound"
    val mail_status = "pending"

    val pendingMailBags = viewModel.state.value
    val list = viewModel.mailbagListPaginate
    val reachEnd = viewModel.endReached.value
    // The state is remembered and starts false, so setting the target to true makes the button
    // scale in once; on later recompositions the target is already true and nothing replays.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = true

    // Keying on Unit runs this once each time the screen enters composition, not on every
    // recomposition; clear comes before the fetch so paging starts from a fresh list.
    LaunchedEffect(key1 = Unit) {
        viewModel.clear()
        viewModel.getMailbagListByPage(mail_status)
    }
    Scaffold(
        floatingActionButton = {
            Column()
            {
                AnimatedVisibility(visibleState = visibleState, enter = scaleIn()) {
                    FloatingActionButton(onClick = {
                        navController.navigate("create_outbound_mailbag_screen")
                    }, backgroundColor = yellow,modifier=Modifier.padding(bottom = 5.dp)) {
                        PendingMailbagOutboundscreenLambda1()
                    }
                }
            }

        },
        content = { innerPadding ->
            if(list.isNotEmpty())
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding))
                {
                    items(viewModel.mailbagListPaginate.size) { i ->
                        val mailbagItem=viewModel.mailbagListPaginate[i]
                        // list is the same mailbagListPaginate object, so mb and mailbagItem are
                        // the same element.
                        val mb=list[i]
                        val str = mb.label
                        val splitPostOffice=viewModel.splitPostOffice(str?.long)
                        var from = ""
                        var to = ""
                        // An empty split leaves both places blank; otherwise index 0 is read as
                        // the origin and index 1 as the destination.
                        if(!splitPostOffice.isEmpty())
                        {
                            from = splitPostOffice[0]
                            to = splitPostOffice[1]
                        }
                        MailbagCard(
                            tracking_code = mailbagItem.tracking_code.toString(),
                            status = mailbagItem.status.toString(),
                            startDestination = from,
                            endDestination = to,
                            time = mailbagItem.created_date.toString(),
                            onPressed = {
                                navController.navigate("mailbag_detail_screen/${mailbagItem.id}/$status/$mail_status")
                            }
                        )
                        // Last item shown: load the next page unless the end was reached or a load is running
                        if (i == viewModel.mailbagListPaginate.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            if (!reachEnd && !pendingMailBags.isLoading) {
                                viewModel.getMailbagListByPage(mail_status)
                            }
                        }
                    }
                }
            else{
                // Checking isLoading keeps the empty message hidden while the first page is still
                // loading.
                if(!pendingMailBags.isLoading) {
                    Box(modifier= Modifier.fillMaxSize(), contentAlignment= Alignment.Center)
                    {
                        Text(ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"))
                    }
                }

            }

        }
    )

    // Requiring an empty list means later page loads leave the rows visible and do not cover them
    // with the animation.
    if (pendingMailBags.isLoading && list.isEmpty()) {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

            DialogUtils.LoadingLottie()
        }
    }
    DialogUtils.ErrorDialogV2(pendingMailBags.appError, authExpired = authExpired) { viewModel.removeError() }


}
