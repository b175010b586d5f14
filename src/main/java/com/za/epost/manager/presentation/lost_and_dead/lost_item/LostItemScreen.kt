/*
 * Shows the lost-label list from LostItemViewModel as a paged list that asks for more data when
 * its last row is drawn. Each recomposition reads the model's state, its paged list and its end
 * flag. Drawing the final row calls getLostLabelList for the next page. An empty list shows either
 * a loading animation or a no-data message, depending on isLoading. Errors go to a dialog whose
 * dismissal calls removeError.
 */
package com.za.epost.manager.presentation.lost_and_dead.lost_item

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.LostLabelCard
import timber.log.Timber

@Composable
fun LostItemScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: LostItemViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {
    val context = LocalContext.current
    val state = model.state.value
    val lostListPaginate = model.lostListPaginate
    val endReached = model.endReached.value

    Scaffold(
        topBar = {
            DefaultTopBar(navController, scaffoldState, stringResource(id = R.string.item_lost))
        }
    ) {
        // The list is only built once it holds at least one item; the first page load is covered
        // by the full-screen loader further down.
        if (lostListPaginate.isNotEmpty()){
            LazyColumn(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
            ) {
                items(lostListPaginate.size) { index ->
                    val trackingDate = lostListPaginate[index].tracking_code.toString()
                    // Calling toString on a null-safe chain yields the text "null" when the branch
                    // or its field is missing, so the card shows that word rather than a blank.
                    val sourceBranch = lostListPaginate[index].source_branch?.name_mm.toString()
                    val destinationBranch = lostListPaginate[index].destination_branch?.name_mm.toString()
                    val sourceBranchPinCode = lostListPaginate[index].source_branch?.postcode.toString()
                    val destinationBranchPinCode = lostListPaginate[index].destination_branch?.postcode.toString()
                    val status = lostListPaginate[index].status.toString()
                    LostLabelCard(trackingDate, sourceBranch, destinationBranch, sourceBranchPinCode, destinationBranchPinCode, status)
                    // Last item shown: load the next page unless everything is loaded or a load is running
                    if (index == lostListPaginate.size-1) {
                        Timber.tag("pagination").d("reach limit")
                        // While appError is set, reaching the last row does not retry; another
                        // page is requested only after removeError clears the error.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getLostLabelList()
                        }
                    }
                }
            }
        }

        // This check and the loader check below differ on isLoading, so at most one of the no-data
        // message and the loading animation appears.
        if (lostListPaginate.isEmpty() && !state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"),
                    color = Color.Black,
                )
            }
        }
    }

    // Placed after the Scaffold, so it is drawn as a sibling laid over the whole screen rather
    // than inside the content padding.
    if (state.isLoading && lostListPaginate.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // The dismiss lambda clears the error through removeError, which also lets the pagination
    // check above fetch again.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
    ) {
        model.removeError()
    }
}
