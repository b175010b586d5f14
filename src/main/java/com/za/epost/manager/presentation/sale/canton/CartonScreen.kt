/*
 * Shows the carton sales as a paginated list, with a top bar and an add button that opens the
 * carton item-selection screen. Composing the last row asks the view model for the next page,
 * unless the end is reached, a load is running or an error is pending. A full-screen loading
 * animation covers only the first load, and an error dialog reports errors from the state.
 */
package com.za.epost.manager.presentation.sale.canton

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
import com.za.epost.manager.presentation.global.EmptyText
import com.za.epost.manager.presentation.global.InventorySaleCard
import com.za.epost.manager.presentation.ui.theme.primary_color
import timber.log.Timber

@Composable
fun CartonScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: CartonListViewModel = hiltViewModel()
) {
    val state = model.state.value
    val itemListPaginated = model.itemListPaginated
    val endReached = model.endReached.value

    // The state is remembered starting hidden and its target is set to visible on every
    // composition, so the button scales in once when the screen first appears and then stays
    // shown.
    val visibleState = remember {
        MutableTransitionState(false)
    }.apply { targetState = true }

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController,
                scaffoldState,
                stringResource(R.string.sale_carton)
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = scaleIn()
            ) {
                FloatingActionButton(
                    onClick = { navController.navigate("sell_item_list_screen/carton") },
                    backgroundColor = primary_color
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = "")
                }
            }
        },
        content = { padding ->
            if (itemListPaginated.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    items(itemListPaginated.size) { i ->
                        val item = itemListPaginated[i]
                        // Missing user names and invoice numbers show as "-" and a missing
                        // subtotal as 0, so incomplete records still render a card.
                        InventorySaleCard(
                            item.user?.name ?: "-",
                            item.invoice_number ?: "-",
                            item.subtotal ?: 0
                        )
                        // Reaching the last index triggers the next page, for example i == 19 when
                        // 20 items are loaded; the checks below keep recompositions from starting
                        // a second request while one is loading or failed.
                        if (i == itemListPaginated.size - 1) {
                            Timber.tag("pagination").d("reach limit")

                            if (!endReached && !state.isLoading && state.appError == null) {
                                model.getCartonListByPage()
                            }
                        }
                    }
                }
            } else {
                // The empty message is held back during loading so it does not flash before the
                // first page arrives.
                if (!state.isLoading) {
                    EmptyText()
                }
            }
        }
    )
    // Once items exist, later page loads leave the list visible instead of covering it with the
    // animation.
    if (state.isLoading && itemListPaginated.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            DialogUtils.LoadingLottie()
        }
    }
    // The dismiss action calls removeError on the view model.
    DialogUtils.ErrorDialogV2(
        appError = state.appError, authExpired
    ) { model.removeError() }
}
