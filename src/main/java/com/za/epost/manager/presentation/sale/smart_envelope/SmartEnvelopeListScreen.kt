/*
 * Shows smart envelope sales as a list that loads one page at a time, under a top bar with a
 * button that scales in and opens the item picker for smart envelopes. Each composition reads the
 * request state, the list gathered so far and the end flag from the view model. Composing the last
 * row asks the view model for the next page. A loading animation covers the screen only before any
 * rows exist, and an error dialog is drawn over everything, with its dismiss callback going back
 * to the view model.
 */
package com.za.epost.manager.presentation.sale.smart_envelope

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
fun SmartEnvelopeListScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: SmartEnvelopeListViewModel = hiltViewModel()
) {

    val state = model.state.value
    val itemList = model.itemListPaginated.value
    val endReached = model.endReached.value
    // Remembered starting at false and then set to true on every composition, so the add button
    // animates in once on first display; later compositions set the same target again and do not
    // replay the scale-in.
    val scaleState = remember {
        MutableTransitionState(false)
    }
    scaleState.targetState = true

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.sale_smart_envelope)
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = scaleState,
                enter = scaleIn()
            ) {
                FloatingActionButton(
                    onClick = {
                        navController.navigate("sell_item_list_screen/smart_envelope")
                    },
                    backgroundColor = primary_color,
                    content = {
                        Icon(Icons.Default.Add, "")
                    }
                )
            }
        },
    ) {
        if (itemList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // Rows are built by index rather than by item so the index can be compared with
                // the last position below.
                items(itemList.size) { i ->
                    itemList[i].let { item ->
                        InventorySaleCard(
                            item.user?.name ?: "-",
                            item.invoice_number ?: "-",
                            item.subtotal ?: 0
                        )
                    }
                    // Request the next page once the last item is composed
                    if (i == itemList.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // These guards are needed because this branch runs on every recomposition
                        // of the last row, so without them a page request would repeat while one
                        // is in flight, after the final page, or while an error is still shown.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getSmartEnvelopeListByPage()
                        }
                    }

                }
            }

        } else {
            // The empty text is held back while loading, so a first load with no rows yet shows
            // the loading box instead of an empty message.
            if (!state.isLoading) {
                EmptyText()
            }
        }
    }


    // Rows that are already shown stay on screen without this overlay while later pages load.
    if (state.isLoading && itemList.isEmpty())
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }

    // While appError is non-null the last-row check above requests no more pages; the trailing
    // lambda calls removeError on the view model.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }

}
