/*
 * Lists "process" emo records page by page from the injected view model, drawing one EmoCard per
 * record; tapping a card navigates to a detail route built from the record's id. On first
 * composition the model is cleared and the first page is requested. Composing the last card asks
 * for the next page unless the end is reached, a load is running or an error is set. A loading
 * animation shows only while the list is empty, and state.appError is shown in an error dialog
 * that removes the error when dismissed.
 */
package com.za.epost.manager.presentation.emo.inbound.process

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

@Composable
fun ProcessEmoInboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: EmoInboundViewModel = hiltViewModel(),
    navController: NavController
) {
    val state = model.state.value
    val endReached = model.endReached.value
    val context = LocalContext.current

    // Keyed on Unit, so this runs once while the screen stays in composition; clear() is called
    // before the first fetch so loading starts from the model's cleared state.
    LaunchedEffect(Unit) {
        model.clear()
        model.getEmoListByPage("process")
    }

    Scaffold { paddingValues ->
        if (model.emoListPaginate.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()) {

                items(model.emoListPaginate.size) { i ->
                    val data = model.emoListPaginate[i]
                    // Each missing field falls back to "-" for text or 0 for the amount, so
                    // EmoCard never receives a null.
                    val emo_code = data.emo_code ?: "-"
                    val amount = data.actual_amount ?: 0
                    val name = data.destination?.name ?: "-"
                    val name_mm = data.source?.branch?.name_mm ?: "-"
                    val name_mm1 = data.destination?.branch?.name_mm ?: "-"
                    val postcode = data.source?.branch?.postcode ?: "-"
                    val postcode1 = data.destination?.branch?.postcode ?: "-"
                    val create_date = data.create_date ?: "-"
                    val create_time = data.create_time ?: "-"
                    // The arguments after emo_code are positional, so they must follow EmoCard's
                    // parameter order; swapping the source and destination values would misplace
                    // them on the card without any error.
                    EmoCard(emo_code = emo_code, amount, name, name_mm, name_mm1,postcode,postcode1,create_date,create_time, onClick = {
                        navController.navigate("detail_emo_screen/${data?.id}/inbound/process")
                    })

                    // reach limit
                    if (i == model.emoListPaginate.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // These guards stop duplicate requests, because the last item can
                        // recompose many times. Without the isLoading check, each recomposition
                        // would start another fetch, and a set error blocks further requests until
                        // it is removed. Example: with 20 items loaded, composing index 19
                        // requests the next page.
                        if (!endReached && !state.isLoading && state.appError == null)
                            model.getEmoListByPage("process")
                    }
                }
            }
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"),
                    color = Color.Black
                )
            }
        }
    }

    // Loading indicator while the first page loads
    if (state.isLoading && model.emoListPaginate.isEmpty()) {
        // This covers only the empty first load, so later page loads keep the existing list
        // visible without the overlay.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Error dialog
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        // Removing the error also lets the pagination check at the end of the list request again.
        model.removeError()
    }
}
