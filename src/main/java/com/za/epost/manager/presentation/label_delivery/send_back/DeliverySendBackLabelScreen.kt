/*
 * Shows a paged list of send-back labels from DeliverySendBackLabelViewModel, with a top bar whose
 * action opens the delivery search screen. Each composition reads the model's state, the
 * accumulated label list and the end-reached flag. It renders either cards, an empty message or a
 * full-screen loader. When the last card is composed, it asks the model for the next page, and
 * errors go to a dialog whose dismissal calls removeError.
 */
package com.za.epost.manager.presentation.label_delivery.send_back

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem

import timber.log.Timber

/**
 * The model defaults to a Hilt-provided instance, so callers only pass navigation, scaffold state
 * and the callback to run when the error dialog reports expired authorization.
 */
@Composable
fun DeliverySendBackLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: DeliverySendBackLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Snapshots are taken once per composition, so the pagination check and the loading overlay
    // below both use these same values.
    val state = model.state.value
    val labelListPaginate = model.labelListPaginate
    val isEndReached = model.endReached.value

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController,
                scaffoldState,
                stringResource(id = R.string.delivery_send_back_title),
                composableSingletonsDeliverySendBackLabelScreen1,
                { navController.navigate("delivery_search_screen") }
            )
        },
        content = { padding ->
            if (labelListPaginate.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // Items are keyed by position rather than by label, so the index can be
                    // compared with the last position to trigger paging.
                    items(labelListPaginate.size) { index ->
                        val item = labelListPaginate[index]
                        // Missing fields are passed through toString, so a null branch or date is
                        // shown as the text "null" rather than left blank.
                        LabelCard(
                            tracking_code = item.tracking_code.toString(),
                            serviceType = item.service_type.toString(),
                            itemType = item.item_type.toString(),
                            name = item.destination_name.toString(),
                            startDestination = item.source_branch?.name_mm.toString(),
                            endDestination = item.destination_branch?.name_mm.toString(),
                            startPostCode = item.source_branch?.postcode.toString(),
                            endPostCode = item.destination_branch?.postcode.toString(),
                            time = item.created_date.toString()
                        ) {
                            // The trailing "sendBack" segment tells the detail route which list
                            // the label came from.
                            navController.navigate("label_detail_screen/${item.id}/sendBack")
                        }

                        // Last item shown: load the next page unless done or already loading
                        if (index == labelListPaginate.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            if (!isEndReached && !state.isLoading && state.appError == null) {
                                // Runs inside composition, so recomposing the last row can call
                                // this again; the end-reached, loading and error checks are the
                                // only guard against loading the same page twice.
                                model.getReturnLabelListByPage()
                            }
                        }
                    }
                }
            } else {
                // While the first page is loading, this branch draws nothing, leaving the overlay
                // below to show progress instead of "no data".
                if (!state.isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(id = R.string.no_data))
                    }
                }
            }
        }
    )

    // Only covers the initial load; later pages load with cards already visible and show no
    // overlay.
    if (state.isLoading && labelListPaginate.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }
    // Any appError blocks further paging at the last-item check, so paging can only resume after
    // this dialog's dismissal callback clears it.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }
}
