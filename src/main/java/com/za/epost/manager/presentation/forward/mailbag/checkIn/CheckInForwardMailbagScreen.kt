/*
 * Shows a paginated list of forward mailbags for check-in, loading pages through
 * ForwardMailbagViewModel and requesting the next one when the last card is composed. When the
 * list is empty, a one-time effect resets the view model and fetches the first page, and a loading
 * animation covers the screen until the list has items. Tapping a card stores that mailbag as JSON
 * in shared preferences and navigates to the detail screen, which can then read it back. Errors
 * from the view model's state are shown in a dialog that clears them when dismissed.
 */
package com.za.epost.manager.presentation.forward.mailbag.checkIn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.forward.mailbag.ForwardMailbagViewModel
import com.za.epost.manager.presentation.global.ForwardMailbagCard
import com.za.epost.manager.presentation.global.TopBarWithItem
import timber.log.Timber

@Composable
fun CheckInForwardMailbagScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    model: ForwardMailbagViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {
    val state = model.state.value
    val forwardMailbagListPaginate = model.forwardMailbagListPaginate
    val endReached = model.endReached.value
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopBarWithItem(
                navController,
                scaffoldState,
                stringResource(id = R.string.forward_mailbag),
                {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = null
                    )
                }
            ) {
                navController.navigate("forward_mailbag_search_screen")
            }
        }
    ) {  padding->
        if (forwardMailbagListPaginate.isNotEmpty())
        {
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(padding))
            {
                // Items are addressed by index so the composable can tell when the last one is
                // being composed and trigger the next page.
                items(forwardMailbagListPaginate.size) { index ->
                    val mailbag = forwardMailbagListPaginate[index]
                    // Missing fields are shown as "-" so the card always receives non-null text.
                    val trackingCode = mailbag.tracking_code ?: "-"
                    val source = mailbag.source ?: "-"
                    val destination = mailbag.destination ?: "-"
                    val createdAt = mailbag.created_at ?: "-"
                    ForwardMailbagCard(
                        tracking_code = trackingCode,
                        startDestination = source,
                        endDestination = destination,
                        time = createdAt
                    ) {
                        // The list is cleared before leaving, so on return it is empty and the
                        // effect below reloads from the first page.
                        model.forwardMailbagListPaginate.clear()
                         val sharePreferenceHelper = SharePreferenceHelper(context)
                        val json = Gson().toJson(mailbag)
                        sharePreferenceHelper.saveForwardMailbagData(json)
                        navController.navigate("forward_ Mailbag_detail_screen/check_in")
                    }
                    // pagination
                    if (index == forwardMailbagListPaginate.size - 1) {
                        Timber.tag("pagination").d("reach limit")
                        // Fetching is skipped while a request is in flight, after the last page,
                        // or while an error is pending, so a failed page is not retried on every
                        // recomposition until the error is dismissed.
                        if (!endReached && !state.isLoading && state.appError == null) {
                            model.getMailbagListByPage("checkin")
                        }
                    }
                }
            }
        } else {
            // The empty message is hidden during loading so it does not appear under the loading
            // animation drawn below.
            if (!state.isLoading){
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                    // Fixed message for an empty result, resolved through ViewUtil.
                    Text(text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"))
                }
            }
        }

    }
    if (forwardMailbagListPaginate.isEmpty()) {
        // Keyed on Unit, this runs once each time the empty branch enters composition; for
        // example, after returning from a detail screen with a cleared list it resets paging and
        // requests page one again.
        LaunchedEffect(Unit) {
            model.clear()
            model.getMailbagListByPage("checkin")
        }
    }
   // The full-screen loader appears only for the first page; later pages load while the existing
   // cards stay visible.
   if (state.isLoading && forwardMailbagListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ){
                DialogUtils.LoadingLottie()
        }
    }
    // Dismissing an error clears it from state; authExpired lets the error dialog route an
    // expired session out of this screen.
    DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
        model.removeError()
    }
}
