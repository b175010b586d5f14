/*
 * Shows a scrolling list of completed delivery labels taken from the view model, with a search
 * action in the top bar and a detail screen opened by tapping a card. Each composition reads the
 * model's state, its page list and its end flag. When the last visible row is composed, the screen
 * asks the model for the next page. A full-screen loading animation appears only while the list is
 * still empty, and the error dialog always receives the current error, which it clears through
 * removeError when dismissed.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import timber.log.Timber

/**
 * By default the model comes from hiltViewModel, so it is scoped to the current navigation entry;
 * authExpired is only handed on to the error dialog.
 */
@Composable
fun Delivery_CompleteLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Delivery_CompleteLabelViewModel = hiltViewModel(),
) {

    val state = model.state.value
    val labelListPaginate = model.labelListPaginate
    // Once this is true, reaching the last row no longer asks for more pages.
    val endReach = model.endReached.value

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.delivery_complete_title),
                item = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "close dialog",
                    )
                }
            ) {
                // The search icon is the top bar's action, and tapping it opens the search route.
                navController.navigate("delivery_search_screen")
            }
        },
        content = {

            //empty initial
            if (labelListPaginate.isEmpty()) {
                // With an empty list and loading in progress, this branch draws nothing, so the
                // loading overlay below is the only thing shown.
                if (!state.isLoading) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Text(text = stringResource(id = R.string.no_data))
                    }
                }
            } else {
                // The Scaffold's inner padding is applied here so rows are not hidden under the
                // top bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    items(labelListPaginate.size) { index ->

                        val data = labelListPaginate[index]

                        LabelCard(
                            tracking_code = "${data.tracking_code}",
                            serviceType = "${data.service_type}",
                            itemType = "${data.item_type}",
                            name = "${data.destination_name}",
                            startDestination = "${data.source_branch?.name_mm}",
                            endDestination = "${data.destination_branch?.name_mm}",
                            startPostCode = "${data.source_branch?.postcode}",
                            endPostCode = "${data.destination_branch?.postcode}",
                            time = "${data.created_date}"
                        ) {
                            // The detail route joins the label id and a fixed mode, so id 42 gives
                            // "label_detail_screen/42/complete".
                            navController.navigate("label_detail_screen/" + data.id + "/complete")
                        }

                        // page request condition
                        if (index == labelListPaginate.lastIndex) {
                            // This log line runs every time the last row is composed, even when
                            // none of the request conditions hold.
                            Timber.tag("pagination").d("reach limit")
                            // Loading the next page is triggered only when the last row is
                            // composed. Checking endReach, isLoading and appError stops
                            // recomposition of that row from firing duplicate requests, stops
                            // requests once the end is reached, and holds them while an error is
                            // shown.
                            if (!endReach && !state.isLoading && state.appError == null) {
                                model.getCompleteLabelListByPage()
                            }
                        }
                    }
                }
            }
        }
    )

    //loading
    if (state.isLoading && labelListPaginate.isEmpty()) {
        // The overlay is placed after the Scaffold so it draws on top of it, and it only appears
        // for the first load, so later page loads leave the rows already shown uncovered.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    //error
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = { model.removeError() }
    )
}
