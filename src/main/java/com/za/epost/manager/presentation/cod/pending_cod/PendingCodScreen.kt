/*
 * Shows pending COD items from CodViewModel as a paged list inside a scaffold with a top bar, and
 * opens a detail route when a card is tapped. When the screen enters composition it calls clear()
 * and then asks for the first "cod-pending" page. More pages are requested as the last item is
 * composed, but only while the end is not reached, nothing is loading and no error is set. A
 * centred loading animation shows only while the list is empty and loading, and an empty message
 * shows once the list is empty and not loading. An error dialog shows state.appError and calls
 * removeError() when it is dismissed.
 */
package com.za.epost.manager.presentation.cod.pending_cod

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.cod.CodViewModel
import com.za.epost.manager.presentation.global.CodCard
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.EmptyText

import timber.log.Timber

@Composable
fun PendingCodScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired:()->Unit,
    model:CodViewModel= hiltViewModel(),

    ){

    val state = model.state.value
    val codListPaginate = model.codListPaginate
    val endReached = model.endReached.value
    Scaffold(
        topBar = {
            DefaultTopBar(navController = navController, scaffoldState = scaffoldState, title = stringResource(id = R.string.cod))
        },
        content = {
            if (codListPaginate.isNotEmpty()) {
                LazyColumn(modifier = Modifier.padding(it).fillMaxSize().padding(bottom = 60.dp)) {
                    items(codListPaginate.size) { index ->
                        val data1 = codListPaginate[index]
                        CodCard(
                            postCode = data1.tracking_code?:"-",
                            serviceType = data1.label?.service_type?:"-",
                            itemType = "",
                            originBranch = data1.label?.accept_branch?.name_mm?:"-",
                            destinationBranch = data1.label?.destination_branch?.name_mm?:"-",
                            originBranchPostCode = data1.label?.accept_branch?.postcode?:"-",
                            destinationBranchPostCode = data1.label?.destination_branch?.postcode?:"-",
                            acceptAt = data1.sent_at?:"-",
                            completeAt = data1.sent_at?:"-",
                            paymentType = data1.paid_type?:"-",
                            title = "Payment Type"
                        ) {
                            // The item id goes into the route path, so an id of 42 navigates to
                            // "detail_cod_pending_screen/42".
                            navController.navigate("detail_cod_pending_screen/${data1.id}")
                        }
                        // Request the next page once the last item is composed
                        if (index == codListPaginate.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            // The last item can be composed many times, so without the isLoading
                            // check each recomposition would send another request. The appError
                            // check stops repeated requests after a failure until the error is
                            // cleared.
                            if (!endReached && !state.isLoading && state.appError == null){
                                model.getEmoListByPage("cod-pending")
                            }

                        }
                    }
                }
            } else {
                // The empty text waits until loading ends, so it does not flash during the first
                // request.
                if (!state.isLoading){
                    EmptyText()
                }
            }
        }
    )
    // Because the key is Unit, this runs when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.clear()
        model.getEmoListByPage("cod-pending")
    }
    // This only shows for an empty list, so loading a later page keeps the current items visible
    // instead of covering them.
    if (state.isLoading && codListPaginate.isEmpty()){
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            DialogUtils.LoadingLottie()
        }
    }
    // Once state.appError is cleared, the paging check above can request pages again.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = { model.removeError()  })



}
