/*
 * Shows a paginated list of envelope sales, with a top bar and an add button that navigates to the
 * envelope item-selection screen. The view model supplies the UI state, the items loaded so far
 * and an end-of-data flag. Composing the last row asks the view model for the next page, and the
 * returned items extend the list. A loading overlay appears only while the first page loads, and
 * any error goes to a dialog whose dismissal clears the error.
 */
package com.za.epost.manager.presentation.sale.envelope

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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.InventorySaleCard
import com.za.epost.manager.presentation.ui.theme.primary_color

import timber.log.Timber

@Composable
fun EnvelopeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: EnvelopeListViewModel = hiltViewModel()
) {
    val state = model.state.value
    val stamps = model.itemListPaginated.value
    val endReached = model.endReached.value
    // The remembered state starts hidden so the button has something to animate from.
    val visibleState = remember {
        MutableTransitionState(false)
    }

    // Setting the target on every composition is harmless, since only the first change from false
    // to true plays the scale-in animation.
    visibleState.targetState = true

    val context = LocalContext.current

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController,
                scaffoldState,
                title = stringResource(id = R.string.sale_envelope)
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = scaleIn(),
            ) {
                FloatingActionButton(
                    onClick = {
                        navController.navigate("sell_item_list_screen/envelope")
                    },
                    backgroundColor = primary_color,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Add,
                            contentDescription = "Add"
                        )
                    }
                )
            }
        },
        content = { innerPadding ->
            if (stamps.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // Rows index into the accumulated list, so each page loaded so far stays
                    // visible.
                    items(stamps.size) { i ->
                        val item = stamps[i]
                        // Missing buyer or invoice values fall back to "-" and a missing subtotal
                        // to 0, so the card always gets non-null arguments.
                        val userName = item.user?.name ?: "-"
                        val invoiceNo = item.invoice_number ?: "-"
                        val total = item.subtotal ?: 0
                        InventorySaleCard(userName, invoiceNo, total)

                        // Request the next page once the last item is composed
                        if (i == stamps.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            // With 10 rows, composing index 9 triggers a fetch only if more data
                            // exists, no load is running and no error is pending, which stops
                            // repeated or retry-looping requests.
                            if (!endReached && !state.isLoading && state.appError == null) {
                                model.getEnvelopeListByPage()
                            }
                        }

                    }
                }
            } else {
                // This message also shows during the first load, beneath the loading overlay.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(ViewUtil(context).getString(context, "No Data"))
                }
            }

        }
    )
    // The overlay covers only the first page, and later pages load without blocking the list.
    if (state.isLoading && stamps.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // Dismissing clears the error, which lets the pagination guard request pages again.
    DialogUtils.ErrorDialogV2(
        state.appError,
        authExpired,
        onDialogDismiss = {
            model.removeError()
        })
}
