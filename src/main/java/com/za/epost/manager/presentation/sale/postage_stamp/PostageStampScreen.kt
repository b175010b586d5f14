/*
 * Shows postage stamp sales as a paged list, taking the request state, the loaded items and an
 * end-of-data flag from the injected view model. Items are drawn in a lazy column, and composing
 * the last row asks the view model for the next page, so scrolling drives loading. A centred
 * loading animation covers only the first load, while errors go to a dialog whose callback clears
 * them. A floating button scales in and opens the stamp item list screen.
 */
package com.za.epost.manager.presentation.sale.postage_stamp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.InventorySaleCard
import com.za.epost.manager.presentation.ui.theme.primary_color

import timber.log.Timber

@Composable
fun PostageStampScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: PostageStampListViewModel = hiltViewModel()
) {

    val state = model.state.value
    val postageStampList = model.itemListPaginated.value
    val endReached = model.endReached.value

    // Remembered with false, then given a target of true on every composition, so the button
    // animates in once and later recompositions leave it shown.
    val transitionState = remember {
        MutableTransitionState(false)
    }
    transitionState.targetState = true

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.sale_postage_stamp)
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = transitionState,
                enter = scaleIn()
            ) {
                FloatingActionButton(
                    onClick = {
                        navController.navigate("sell_item_list_screen/stamp")
                    },
                    backgroundColor = primary_color,
                    content = {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                )
            }
        },
    ) {

        // An empty list leaves the body blank, and because the page trigger lives inside this
        // list, a first page with no items requests no more pages.
        if (postageStampList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                items(postageStampList.size) { index ->
                    val item = postageStampList[index]

                    // A missing user name or invoice number shows as "-", and a missing subtotal
                    // shows as 0.
                    InventorySaleCard(
                        item.user?.name ?: "-",
                        item.invoice_number ?: "-",
                        item.subtotal ?: 0
                    )

                    // Request the next page once the last item is shown
                    if (index == postageStampList.size - 1) {
                        // Logs on every composition of the last row, even when the guard below
                        // blocks the request.
                        Timber.tag("pagination").d("reach limit")
                        // The guard keeps recompositions of the last row from firing a second page
                        // request while one is in flight, after the final page, or while an error
                        // is shown.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getPostageStampListByPage()
                        }
                    }
                }
            }
        }
    }

    // Placed after the Scaffold so it draws over it, and shown only while nothing is loaded yet,
    // so later page loads show no indicator here.
    if (state.isLoading && postageStampList.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // The trailing callback clears the error through the view model, which also lets the last row
    // request pages again.
    DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
        model.removeError()
    }
}
