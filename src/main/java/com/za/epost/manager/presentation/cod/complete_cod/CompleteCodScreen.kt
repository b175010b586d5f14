/*
 * Shows the completed cash-on-delivery entries from CodViewModel as a paged list of cards, each
 * opening a detail route when tapped. On first composition the view model is cleared and the first
 * "cod-complete" page is requested. When the last card composes, the next page is requested unless
 * the end is reached, a load is running or an error is pending. A full-screen loader appears only
 * while loading with no items, and errors go to a dialog whose dismissal clears the error.
 */
package com.za.epost.manager.presentation.cod.complete_cod

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
fun CompleteCodScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: CodViewModel = hiltViewModel(),
) {
    // Reading state through the delegate makes the screen recompose whenever loading or error
    // status changes.
    val state by model.state
    val codList = model.codListPaginate
    // Used only by the pagination guard below.
    val endReached by model.endReached

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.cod),
            )
        }
    ) {
        // With items the list is shown; with none, the empty text appears only when no load is
        // running, so it does not flash before the first page arrives.
        if (codList.isNotEmpty()) {
            LazyColumn(modifier = Modifier
                .padding(it)
                .fillMaxSize(), content = {
                items(codList.size) { index ->
                    val data = codList[index]
                    // Every missing field falls back to "-" so each card always receives text.
                    val trackingCode = data.tracking_code ?: "-"
                    val serviceType = data.label?.service_type ?: "-"
                    val itemType = data.label?.item_type ?: "-"
                    val originBranch = data.label?.accept_branch?.name_mm ?: "-"
                    val destinationBranch = data.label?.destination_branch?.name_mm ?: "-"
                    val originBranchPostCode = data.label?.accept_branch?.postcode ?: "-"
                    val destinationBranchPostCode = data.label?.destination_branch?.postcode ?: "-"
                    val acceptedAt = data.sent_at ?: "-"
                    val completeAt = data.sent_at ?: "-"
                    val paymentType = data.paid_type ?: "-"

                    CodCard(
                        postCode = trackingCode,
                        serviceType = serviceType,
                        itemType = itemType,
                        originBranch = originBranch,
                        destinationBranch = destinationBranch,
                        originBranchPostCode = originBranchPostCode,
                        destinationBranchPostCode = destinationBranchPostCode,
                        acceptAt = acceptedAt,
                        completeAt = completeAt,
                        paymentType = paymentType,
                        title = "Payment Type",
                        onClickCard = {
                            navController.navigate(route = "detail_cod_complete_screen/${data.id}/${data.paid_type}")
                        }
                    )

                    // Load the next page once the last item is shown
                    if (index == codList.size - 1){
                        Timber.tag("pagination").d("reach limit")
                        // This guard stops duplicate requests while a page is in flight and stops
                        // looping requests after an error or past the last page.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getEmoListByPage("cod-complete")
                        }

                    }
                }
            })

        } else {
            if (!state.isLoading) {
                EmptyText()
            }
        }

    }

    // Keyed on Unit, this runs once when the screen enters composition, so the list is reset
    // before the first page is fetched.
    LaunchedEffect(key1 = Unit) {
        model.clear()
        model.getEmoListByPage("cod-complete")
    }

    if (state.isLoading) {
        // Once items exist, later page loads keep the list visible instead of covering it.
        if (codList.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DialogUtils.LoadingLottie()
            }
        }
    }

    // Dismissing calls removeError, which clears appError and lets the guard above request pages
    // again.
    DialogUtils.ErrorDialogV2(state.appError, authExpired = authExpired) {
        model.removeError()
    }
}
