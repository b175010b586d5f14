/*
 * Shows pending delivery labels as a paged list, with a search button in the top bar and a tap on
 * a card opening that label's detail. The view model supplies the list, an end-of-data flag, and a
 * state with a loading flag and an optional error. Composing the last card asks for the next page,
 * unless a request is running, the end is reached or an error is pending. A full-screen loader
 * appears only while the list is still empty, and dismissing the error dialog clears the error
 * through the view model.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import timber.log.Timber

@Composable
fun Delivery_PendingLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: Delivery_PendingLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state = model.state.value
    // The list is read directly from the view model, so each appended page lengthens the same list
    // the LazyColumn counts.
    val labelListPaginate = model.labelListPaginate
    val endReach = model.endReached.value

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController, scaffoldState, stringResource(R.string.delivery_pending_title),
                item = pendingLabelSearchIcon,
                onItemPressed = {navController.navigate("delivery_search_screen")}
            )
        },
        content = {
            if(labelListPaginate.isNotEmpty()){
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                        .padding(it)) {
                    // Items are built by index so the block can tell when index equals size minus
                    // one, the trigger for the next page.
                    items(labelListPaginate.size) { index ->
                        val data = labelListPaginate[index]

                        // When a branch is missing, the safe call yields null and toString turns
                        // it into the text "null" on the card. A tap opens the detail route with
                        // the label id and the "pending" marker.
                        LabelCard(
                            data.tracking_code.toString(),
                            data.service_type.toString(),
                            data.item_type.toString(),
                            data.destination_name.toString(),
                            data.source_branch?.name_mm.toString(),
                            data.destination_branch?.name_mm.toString(),
                            data.source_branch?.postcode.toString(),
                            data.destination_branch?.postcode.toString(),
                            data.created_date.toString(),
                            onPressed =  {
                                navController.navigate("label_detail_screen/${data.id}/pending")
                            }
                        )

                        // Load the next page once the last item is shown
                        if(index == labelListPaginate.size - 1){
                            Timber.tag("pagination").d("reach limit")
                            // The endReach and loading checks keep recomposition of the last item
                            // from starting a second request for the same page, or one past the
                            // end; the error check holds it while an error is shown.
                            if(!endReach && !state.isLoading && state.appError == null){
                                model.getPendingLabelListByPage()
                            }
                        }
                    }
                }
            } else {
                // The no-data text is held back during loading, so an empty first load shows the
                // loader below instead.
                if(!state.isLoading){
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()){
                        Text(text = stringResource(R.string.no_data))
                    }
                }
            }
        }
    )

    // Once a page is shown, later page loads run without this overlay, keeping the list visible.
    if(state.isLoading && labelListPaginate.isEmpty()){
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()){
            DialogUtils.LoadingLottie()
        }
    }

    // Called on every composition. Dismissing clears the error, which lets the last-item check
    // request a page again.
    DialogUtils.ErrorDialogV2(
        state.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )
}
