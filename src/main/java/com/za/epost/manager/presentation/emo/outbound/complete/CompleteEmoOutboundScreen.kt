/*
 * Shows completed outbound EMOs as a scrolling list of cards, paged through EmoOutboundViewModel.
 * On first composition it calls clear and then requests the first "complete" page. Each later page
 * is requested when the last card is composed, unless the end is reached, a load is running or an
 * error is pending. A full-screen loading animation shows only while the list is still empty.
 * Errors go to ErrorDialogV2, whose closing callback calls removeError.
 */
package com.za.epost.manager.presentation.emo.outbound.complete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.emo.outbound.EmoOutboundViewModel
import com.za.epost.manager.presentation.global.EmoCard

import timber.log.Timber

@Composable
fun CompleteEmoOutboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: EmoOutboundViewModel = hiltViewModel(),
    navController: NavController
) {
    val outboundCompleteState = model.state.value
    val emoListPaginate = model.emoListPaginate
    val endReached = model.endReached.value

    Scaffold { paddingValues: PaddingValues ->

        if (emoListPaginate.isNotEmpty()) {

            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)) {
                items(emoListPaginate.size) {

                    val emo = emoListPaginate[it]
                    // Missing fields become "-", or 0 for the amount, so EmoCard always gets
                    // non-null values. For example, an EMO with no destination shows "-" for its
                    // name, branch and postcode.
                    val emoCode = emoListPaginate[it].emo_code ?: "-"
                    val actualAmount = emoListPaginate[it].actual_amount ?: 0
                    val destinationName = emoListPaginate[it].destination?.name ?: "-"
                    val sourceBranchNameMM = emoListPaginate[it].source?.branch?.name_mm ?: "-"
                    val destinationBranchNameMM =
                        emoListPaginate[it].destination?.branch?.name_mm ?: "-"
                    val sourceBranchPostCode =
                        emoListPaginate[it].source?.branch?.postcode ?: "-"
                    val destinationPostCode =
                        emoListPaginate[it].destination?.branch?.postcode ?: "-"
                    val destinationCreateDate = emoListPaginate[it].create_date ?: "-"
                    val destinationCreateTime = emoListPaginate[it].create_time ?: "-"

                    EmoCard(
                        emoCode,
                        actualAmount,
                        destinationName,
                        sourceBranchNameMM,
                        destinationBranchNameMM,
                        sourceBranchPostCode,
                        destinationPostCode, destinationCreateDate, destinationCreateTime
                    ) {
                        // Each card opens the detail screen for its own id, with the
                        // "outbound/complete" suffix in the route.
                        navController.navigate("detail_emo_screen/${emo?.id}/outbound/complete")
                    }

                    // Load the next page once the last item is shown
                    if (it == emoListPaginate.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // This guard stops duplicate requests. With 20 items, composing index 19
                        // asks for the next page once, and recomposing while it loads asks for
                        // nothing more.
                        if (!endReached && !outboundCompleteState.isLoading && outboundCompleteState.appError == null) {
                            model.getEmoListByPage(
                                "complete"
                            )
                        }
                    }
                }
            }
        }
    }

    // Keyed on Unit, this effect runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.clear()
        model.getEmoListByPage(
            "complete"
        )
    })

    // The full-screen loader is skipped once items exist, so loading later pages keeps the current
    // list visible.
    if (outboundCompleteState.isLoading && emoListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    DialogUtils.ErrorDialogV2(
        outboundCompleteState.appError,
        authExpired
    ) {
        // Clearing the error here also lifts the appError condition in the pagination guard above.
        model.removeError()
    }
}
