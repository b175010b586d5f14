/*
 * Shows dead mail with pending status as a paged list of label cards, fetching more pages as the
 * user scrolls. All data comes from DeadMailViewModel: on first composition the screen clears it
 * and asks for the first pending page, and composing the last card asks for the next one. A loader
 * covers the first load, a centered message appears when no items are shown, and errors open a
 * dialog that clears them on dismiss.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail.pending

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.lost_and_dead.dead_mail.DeadMailViewModel
import timber.log.Timber

@Composable
fun PendingDeadMailScreen(
    childNavController: NavController, viewModel: DeadMailViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val state = viewModel.state.value
    val deadListPaginate = viewModel.deadListPaginate
    val endReached = viewModel.endReached.value
    val context = LocalContext.current


    Scaffold { padding ->


        if (deadListPaginate.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // Items are iterated by index rather than by element so the last position can be
                // detected and used as the trigger for the next page.
                items(deadListPaginate.size) { i ->
                    val item = deadListPaginate[i]
                    LabelCard(
                        "${item.tracking_code}",
                        "${item.service_type}",
                        "${item.item_type}",
                        "${item.destination_name}",
                        "${item.source_branch?.name_mm}",
                        "${item.destination_branch?.name_mm}",
                        "${item.source_branch?.postcode}",
                        "${item.destination_branch?.postcode}",
                        "${item.created_date}"
                    )

                    // last item shown: load the next page
                    if (i == deadListPaginate.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // A page is requested only when more exist, none is in flight and no error
                        // is pending, so recomposing the last card cannot start duplicate or
                        // repeated failing requests.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            viewModel.getDeadMailListByStatus("pending")
                        }
                    }
                }
            }
        } else {
            // While a request runs the empty message is held back, so it never appears alongside
            // the loader.
            if (!state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                    Text(
                        text =
                        ViewUtil(context).getString(context,"အချက်အလက်များမရှိပါ"),
                        color = Color.Black,
                    )
                }

            }
        }

    }

    LaunchedEffect(key1 = Unit, block = {
        // reload the pending list from the start each time the screen is entered
        viewModel.clear()
        viewModel.getDeadMailListByStatus("pending")
    })


    // The full-screen loader is only for the first page; later pages load while the existing list
    // stays visible.
    if (state.isLoading && deadListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Dismissing calls removeError, which clears appError and so lets the pagination check above
    // request pages again.
    DialogUtils.ErrorDialogV2(state.appError, authExpired, onDialogDismiss = {
        viewModel.removeError()
    })


}
