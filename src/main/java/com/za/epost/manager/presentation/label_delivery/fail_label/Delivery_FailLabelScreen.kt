/*
 * Shows a paged list of labels from the injected view model under a failed-delivery title, with a
 * top bar action that opens the search route. When the last row is composed, the screen asks the
 * model for the next page unless a load is running, an error is set or the end is reached. The
 * loading overlay appears only while the list is still empty, and the error dialog's dismissal
 * clears the model's error.
 */
package com.za.epost.manager.presentation.label_delivery.fail_label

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
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem

import timber.log.Timber

@Composable
fun Delivery_FailLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Delivery_FailLabelViewModel = hiltViewModel()
) {

    val localContext = LocalContext.current
    val state = model.state.value
    val labelListPaginate = model.labelListPaginate
    val endReached = model.endReached.value

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController,
                scaffoldState,
                stringResource(id = R.string.delivery_fail_title),
                { ComposableSingletonsDeliveryFailLabelScreen1.Content() },
                {
                    navController.navigate("delivery_search_screen")
                }) },
        content = {
            if (labelListPaginate.isNotEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(it)) {
                    // Rows are built by index so each row can compare its position to the current
                    // size; with 20 items, only i = 19 triggers the next-page check.
                    items(labelListPaginate.size) { i->
                        val item = labelListPaginate[i]
                        LabelCard(
                            item.tracking_code.toString(),
                            item.service_type.toString(),
                            item.item_type.toString(),
                            item.destination_name.toString(),
                            item.source_branch?.name_mm.toString(),
                            item.destination_branch?.name_mm.toString(),
                            item.source_branch?.postcode.toString(),
                            item.destination_branch?.postcode.toString(),
                            item.created_date.toString()
                        ) {
                            // The "/fail" suffix on the detail route marks that the label was
                            // opened from this list.
                            navController.navigate("label_detail_screen/" + item.id + "/fail")
                        }

                        // Last item shown: load the next page
                        if (i == (labelListPaginate.size - 1)) {
                            Timber.tag("pagination").d("reach limit")
                            // Without this guard, every recomposition of the last row would
                            // request the same page again, including during a load or after an
                            // error.
                            if (!endReached && !state.isLoading && state.appError == null) {
                                model.getFailLabelListByPage()
                            }
                        }
                    }
                }
            } else {
                // An empty list during loading draws nothing here, so the overlay below is the
                // only thing visible.
                if (!state.isLoading)
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(id = R.string.no_data))
                    }
            }
        }
    )

    // Loads of later pages keep the list on screen without this overlay.
    if (state.isLoading && labelListPaginate.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // Clearing the error on dismissal also lifts the appError check at the pagination guard, so
    // paging can resume.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }
}
