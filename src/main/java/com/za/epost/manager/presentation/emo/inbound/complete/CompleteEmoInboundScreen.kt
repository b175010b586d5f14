/*
 * Shows the completed inbound EMO records as a paged list of cards, with a centred message when
 * the list is empty. On entry it resets the shared EmoInboundViewModel and asks it for the first
 * "complete" page. Composing the last card asks for the next page. The model's state, endReached
 * flag and emoListPaginate list drive every branch here: the list or empty text, the first-page
 * loader and the error dialog.
 */
package com.za.epost.manager.presentation.emo.inbound.complete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.za.epost.manager.presentation.emo.inbound.EmoInboundViewModel
import com.za.epost.manager.presentation.global.EmoCard
import timber.log.Timber

/**
 * authExpired is handed to the error dialog, and card taps navigate with navController rather than
 * childNavController.
 */
@Composable
fun CompleteEmoInboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: EmoInboundViewModel = hiltViewModel(),
    navController: NavController
) {
    val state = model.state.value
    val context = LocalContext.current
    val endReached = model.endReached.value

    // The Unit key runs this once per entry into composition, not on recomposition, so the reset
    // always comes before the first page request.
    LaunchedEffect(Unit) {
        model.clear()
        model.getEmoListByPage("complete")
    }

    Scaffold(
        content = {

            if (model.emoListPaginate.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                ) {
                    // Items are addressed by position so the index can be compared with the list's
                    // last position below.
                    items(model.emoListPaginate.size) { index ->

                        val data = model.emoListPaginate[index]
                        // Missing text fields show "-" and a missing amount shows 0, so EmoCard
                        // always receives values.
                        val emoCode = data.emo_code ?: ("-")
                        val actualAmount = data.actual_amount ?: (0)
                        val destinationName =
                            data.destination?.name ?: ("-")
                        val sourceBranchNameMM =
                            data.source?.branch?.name_mm ?: ("-")
                        val destinationBranchNameMM =
                            data.destination?.branch?.name_mm ?: ("-")
                        val sourcePostcode = data.source?.branch?.postcode ?: ("-")
                        val destinationPostcode =
                            data.destination?.branch?.postcode ?: ("-")
                        val createDate = data.create_date ?: ("-")
                        val createTime = data.create_time ?: ("-")

                        EmoCard(
                            emoCode,
                            actualAmount,
                            destinationName,
                            sourceBranchNameMM,
                            destinationBranchNameMM,
                            sourcePostcode,
                            destinationPostcode,
                            createDate,
                            createTime,
                            onClick = {
                                navController.navigate("detail_emo_screen/${data?.id}/inbound/complete")
                            }
                        )

                        // Load the next page once the last item is shown
                        if (index == model.emoListPaginate.size - 1) {
                            Timber.tag("pagination").d("reach limit")
                            // The last card can be composed many times, so these checks stop
                            // repeat requests. With 20 items, index 19 fetches only if no load is
                            // running, no error is pending and more pages remain.
                            if (!endReached && !state.isLoading && state.appError == null) {
                                model.getEmoListByPage("complete")
                            }
                        }


                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            "အချက်အလက်များမရှိပါ"
                        ),
                        color = Color.Black
                    )
                }
            }



        }
    )

    // The full-screen loader appears only before the first page arrives; later pages load with the
    // list still on screen.
    if (state.isLoading && model.emoListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired
    ) {
        // Clearing the error lets the pagination check above request pages again.
        model.removeError()
    }
}
