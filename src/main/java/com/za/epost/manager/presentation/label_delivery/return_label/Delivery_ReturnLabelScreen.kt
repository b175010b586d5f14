/*
 * Composable screen that lists return labels from a Hilt-provided view model, page by page, and
 * asks for the next page when the last card is composed. The view model's state supplies the
 * loading flag and error, its list supplies the cards, and its endReached flag stops further
 * paging. The screen shows cards when the list has items, a centred "no data" text when it is
 * empty and not loading, a loading animation over an empty list, and an error dialog. Tapping a
 * card opens the detail route with the label id, and the top bar action opens the search screen.
 */
package com.za.epost.manager.presentation.label_delivery.return_label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import timber.log.Timber

@Composable
fun Delivery_ReturnLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Delivery_ReturnLabelViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = model.state.value
    val labelListPaginate = model.labelListPaginate
    val endReach = model.endReached.value

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.delivery_return_title),
                item = { Icon(imageVector = Icons.Rounded.Settings, contentDescription = null) },
                onItemPressed = { navController.navigate("delivery_search_screen") }
            )
        }
    ) {
        // The list's emptiness picks the branch: any item shows the LazyColumn, and no items shows
        // the empty-state text.
        if (labelListPaginate.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // The item count is the list size at composition, so with 20 labels composing
                // index 19 is what triggers the next page request.
                items(labelListPaginate.size) { index ->
                    var data = labelListPaginate[index]
                    // String templates turn null into the text "null", so a label without a
                    // source_branch shows "null" as its start destination and start postcode.
                    LabelCard(
                        tracking_code = "${data.tracking_code}",
                        serviceType = "${data.service_type}",
                        itemType = "${data.item_type}",
                        name = "${data.destination_name}",
                        startDestination = "${data.source_branch?.name_mm}",
                        endDestination = "${data.destination_branch?.name_mm}",
                        startPostCode = "${data.source_branch?.postcode}",
                        endPostCode = "${data.destination_branch?.postcode}",
                        time = "${data.created_date}",
                        onPressed = {
                            navController.navigate("label_detail_screen/${data.id}/return")
                        }
                    )
                    // Last item reached: request the next page
                    if (index == labelListPaginate.size - 1) {
                        // This log is written each time the last card is composed, even when the
                        // guard below sends no request.
                        Timber.tag("pagination").d("reach limit")
                        // Guarding on these flags keeps recomposition from firing duplicate page
                        // requests while one is in flight, after the last page, or while an error
                        // is shown.
                        if (!endReach && !uiState.isLoading && uiState.appError == null) {
                            model.getReturnLabelListByPage()
                        }
                    }
                }
            }
        } else {
            // While the first page is loading nothing is drawn here; the loading box after the
            // Scaffold covers that case.
            if (!uiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.no_data))
                }
            }
        }
    }
    // This is placed after the Scaffold, so the loading animation is drawn over its content.
    if (uiState.isLoading) {
        if (labelListPaginate.isEmpty()) { // Only show if the list is empty
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DialogUtils.LoadingLottie()
            }
        }
    }
    // The trailing lambda clears the model's error when the dialog is dismissed. With appError
    // null again, the paging guard above allows a new request once the last card is composed.
    DialogUtils.ErrorDialogV2(appError = uiState.appError, authExpired = authExpired) {
        model.removeError()
    }

}
