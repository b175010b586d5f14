/*
 * Shows the outbound EMO records in the "process" state as a paged list of cards, and tapping a
 * card opens its detail screen. On first composition the effect calls model.clear() and then
 * requests the first page. Each later page is requested when the last card is composed. A
 * full-screen loader appears only while the first page loads. Errors are shown in a dialog whose
 * callback calls model.removeError().
 */
package com.za.epost.manager.presentation.emo.outbound.process

import androidx.compose.foundation.layout.Box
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
fun ProcessEmoOutboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: EmoOutboundViewModel = hiltViewModel(),
    navController: NavController
) {
    // These values are read from the view model on every recomposition, so the paging guards below
    // always see the current loading, error and end flags.
    val uiState = model.state.value
    val emoOutboundList = model.emoListPaginate
    val endReached = model.endReached.value

    Scaffold(
        content = { paddingValues ->
            if (emoOutboundList.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    items(emoOutboundList.size) { index ->
                        val message = emoOutboundList[index]


                        EmoCard(
                            emo_code = message.emo_code ?: "-",
                            actual_amount = message.actual_amount ?: 0,
                            destinationName = message.destination?.name ?: "-",
                            sourceBranchNameMM = message.source?.branch?.name_mm ?: "-",
                            destinationBranchNameMM = message.destination?.branch?.name_mm ?: "-",
                            sourcePostcode = message.source?.branch?.postcode ?: "-",
                            destinationPostcode = message.destination?.branch?.postcode ?: "-",
                            createDate = message.create_date ?: "-",
                            createTime = message.create_time ?: "-"
                        ){
                            // The route carries the record id plus the fixed "outbound/process"
                            // segments.
                            navController.navigate("detail_emo_screen/${message.id}/outbound/process")
                        }


                        // With 20 items loaded, composing index 19 triggers the next page.
                        if ((index == emoOutboundList.size - 1) ) {
                            Timber.tag("pagination").d("reach limit")

                            //Check if we have got all the items from api or not
                            if (!endReached && !uiState.isLoading && uiState.appError == null){
                                // The guards stop the same page from being requested again on
                                // repeated recompositions while a load is running, after an error,
                                // or once the end is reached.
                                model.getEmoListByPage("process")
                            }


                        }

                    }
                }

            }


        }
    )

    LaunchedEffect(Unit) {
        model.clear()
        model.getEmoListByPage("process")
    }



    // Requiring an empty list keeps the loader from covering cards that are already shown while
    // later pages load.
    if (uiState.isLoading && emoOutboundList.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }



    //Show the error dialog
    DialogUtils.ErrorDialogV2(
        appError = uiState.appError,
        authExpired = authExpired,
    ){
        model.removeError()
    }


}
