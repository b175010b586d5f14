/*
 * Shows a paged list of forward mailbags for the "checkout" listing, with pages fetched through
 * the view model. When the user taps a card, the item is saved as JSON in shared preferences and
 * the app then navigates to the detail route. The view model's loading flag, error and end-reached
 * flag decide three things: whether scrolling to the last card requests another page, whether a
 * full-screen loader appears, and whether the error dialog shows.
 */
package com.za.epost.manager.presentation.forward.mailbag.checkOut

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagViewModel
import com.za.epost.manager.presentation.global.ForwardMailbagCard
import timber.log.Timber

@Composable
fun CheckOutForwardMailbagScreen(
    childNavController: NavController,
    navController: NavController,
    model: ForwardMailbagViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {

    val state = model.state.value
    val list = model.forwardMailbagListPaginate
    val endReached = model.endReached.value
    val context = LocalContext.current

    Scaffold() { padding: PaddingValues ->
        if (list.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding)
            ) {
                // Items are built by index so each card can tell whether it is the last one and
                // should trigger the next page request.
                items(list.size) { index ->
                    val item = list[index]
                    // Null fields are shown as "-", so the card always receives non-null text.
                    val trackingCode = item.tracking_code ?: "-"
                    val source = item.source ?: "-"
                    val destination = item.destination ?: "-"
                    val createdAt = item.created_at ?: "-"
                    ForwardMailbagCard(
                        tracking_code = trackingCode,
                        startDestination = source,
                        endDestination = destination,
                        time = createdAt,
                        onClick = {
                            val sharePreferenceHelper = SharePreferenceHelper(context)
                            val gson = Gson()
                            val json = gson.toJson(item)
                            sharePreferenceHelper.saveForwardMailbagData(data = json)
                            navController.navigate("forward_ Mailbag_detail_screen/check_out")
                        }
                    )
                    // Last item shown: load the next page unless the end is reached or a load is running
                    if (index >= list.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // The error check stops a failed page load from being requested again on
                        // every recomposition until the error is removed.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getMailbagListByPage("checkout")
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
                        context = context,
                        "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"
                    )
                )
            }
        }
    }

    // This runs once when the screen enters composition, not on recompositions. It calls clear
    // before requesting the first checkout page.
    LaunchedEffect(Unit) {
        model.clear()
        model.getMailbagListByPage("checkout")
    }

    // The full-screen loader appears only while nothing is listed yet. Later page loads keep the
    // existing list on screen without it.
    if (state.isLoading && list.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Dismissing the dialog calls removeError. Once the error is cleared, the last-card check can
    // request pages again.
    DialogUtils.ErrorDialogV2(
        state.appError,
        authExpired,
        {
            model.removeError()
        }
    )
}
