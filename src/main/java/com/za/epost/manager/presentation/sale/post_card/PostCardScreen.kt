/*
 * Shows the paginated list of post card sales held by PostCardListViewModel, with a top bar and an
 * add button that opens the sell item list for postcards. Each recomposition reads the model's
 * state, loaded items and end flag. When the list composes its last row, it asks the model for the
 * next page. A full-screen loading animation covers the first load, an empty text appears once
 * loading stops with no items, and errors go to a dialog whose dismissal clears them through the
 * model.
 */
package com.za.epost.manager.presentation.sale.post_card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.domain.models.response.inventorySaleList.Data
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.EmptyText
import com.za.epost.manager.presentation.global.InventorySaleCard
import com.za.epost.manager.presentation.ui.theme.primary_color

import timber.log.Timber

@Composable
fun PostCardScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: PostCardListViewModel = hiltViewModel(),
) {
    // Reading state.value here makes the screen recompose whenever the model replaces its state.
    val state = model.state.value

    lateinit var itemListPaginated: List<Data>
    var endReached: Boolean
    var visibility: MutableTransitionState<Boolean>

    itemListPaginated = model.itemListPaginated
    endReached = model.endReached.value

    // remember keeps one transition state across recompositions, so the button scales in once on
    // first show; later recompositions set the same target and trigger nothing.
    visibility = remember { MutableTransitionState(initialState = false) }
    visibility.targetState = true

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(R.string.sale_post_card)
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = visibility,
                enter = scaleIn()
            ) {
                FloatingActionButton(onClick = {
                        navController.navigate("sell_item_list_screen/postcard")
                    }, content = { Icon(Icons.Filled.Add, contentDescription = null) }, backgroundColor = primary_color)
            }
        }
    ) {
        if (itemListPaginated.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                items(itemListPaginated.size) { index ->
                    val data = itemListPaginated[index]
                    // A missing user name or invoice number shows "-", and a missing subtotal
                    // shows 0.
                    val customerName = data.user?.name ?: "-"
                    val invoiceNumber = data.invoice_number ?: "-"
                    InventorySaleCard(
                        seller_name = customerName,
                        voucher_no = invoiceNumber,
                        total_amount = data.subtotal ?: 0,
                    )

                    // Load the next page once the last item is shown
                    if ((index == itemListPaginated.size - 1)) {
                        Timber.tag("pagination").d("reach limit")
                        // With 10 items, composing index 9 fetches only if more pages remain, no
                        // load is running and no error is pending; the error check stops repeated
                        // requests after a failure until the dialog is dismissed.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getPostCardListByPage()
                        }
                    }
                }
            }
        } else {
            // The empty text waits for loading to finish so it does not flash before the first
            // page arrives.
            if (!state.isLoading) {
                EmptyText()
            }
        }
    }

    // The covering loader shows only while nothing is loaded; later pages load with the list still
    // visible.
    if (state.isLoading && itemListPaginated.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Dismissing calls removeError, which clears appError and lets the paging guard above request
    // pages again.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )

}
