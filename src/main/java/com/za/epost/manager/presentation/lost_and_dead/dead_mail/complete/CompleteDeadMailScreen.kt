/*
 * Shows the dead mail items whose status is "complete" as a scrolling list, one LabelCard per
 * item, driven by DeadMailViewModel. The first page is requested from a LaunchedEffect, and each
 * later page is requested when the last row is composed. A centered loader covers the screen only
 * while a load runs with no rows yet. An empty-state text appears when there are no rows and
 * nothing is loading. Errors go to ErrorDialogV2, and closing it clears the error in the view
 * model.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail.complete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
fun CompleteDeadMailScreen(
    childNavController: NavController,
    viewModel: DeadMailViewModel = hiltViewModel(),
    authExpired: ()->Unit,
){

    val state = viewModel.state.value
    val deadListPaginate = viewModel.deadListPaginate
    val endReached = viewModel.endReached.value
    val context = LocalContext.current

    Scaffold { it ->
        if (deadListPaginate.isNotEmpty()){
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(it)
            ){
                this.items(deadListPaginate.size){ i ->
                    val data = deadListPaginate[i]
                    // Calling toString() on a nullable value gives the text "null" instead of
                    // throwing, so a missing field, or a missing source or destination branch,
                    // appears as "null" on the card.
                    val tracking_code = data.tracking_code.toString()
                    val item_type = data.item_type.toString()
                    val service_type = data.service_type.toString()
                    val destination_name = data.destination_name.toString()
                    val source_branch_name = data.source_branch?.name_mm.toString()
                    val destination_branch_name = data.destination_branch?.name_mm.toString()
                    val source_postcode = data.source_branch?.postcode.toString()
                    val destination_post_code = data.destination_branch?.postcode.toString()
                    val create_date = data.created_date.toString()


                    LabelCard(
                        tracking_code = tracking_code,
                        serviceType = service_type,
                        itemType = item_type,
                        name = destination_name,
                        startDestination = source_branch_name,
                        endDestination = destination_branch_name,
                        startPostCode = source_postcode,
                        endPostCode = destination_post_code,
                        time = create_date
                    )

                    // Last item shown: load the next page
                    if (i == deadListPaginate.size - 1){
                        Timber.tag("pagination").d("reach limit")
                        // These guards stop a repeat request while one is in flight, after an
                        // error, or once endReached reports no more pages. Without them, every
                        // recomposition of the last row could start another request. With 20 rows,
                        // only i == 19 reaches this check.
                        if (!endReached && !state.isLoading && state.appError == null){
                            viewModel.getDeadMailListByStatus("complete")
                        }
                    }

                }
            }
        } else{
            // While loading with an empty list, this text stays hidden so that the loader below
            // shows instead.
            if (!state.isLoading){
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                    Text(text = ViewUtil(context).getString(context,"\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"), color = Color.Black)
                }
            }
        }


    }

    // Runs only if no list has been fetched when the screen enters composition. LaunchedEffect(Unit)
    // fires once while the screen stays in composition, and clear() resets paging before the first
    // "complete" page is requested.
    LaunchedEffect(Unit){
        // This reads the current view model value rather than the state captured at the top of
        // this composition.
        if (viewModel.state.value.deadMailList == null){
            // Request data
            viewModel.clear()
            // This status must match the one used for paging, so that later pages continue the
            // same list.
            viewModel.getDeadMailListByStatus("complete")
        }
    }

    // The loader appears only while the list is empty, so rows stay visible without an overlay
    // while a later page loads.
    if (state.isLoading && deadListPaginate.isEmpty()){
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // Clearing the error through removeError also lets paging resume, because the guard on later
    // pages requires appError to be null.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        viewModel.removeError()
    }


}
