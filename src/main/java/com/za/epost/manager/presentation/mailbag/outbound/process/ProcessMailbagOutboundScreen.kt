/*
 * Shows a paged list of outbound mailbags in the process sub-status, fetching the first page once
 * on entry and further pages when the last card is composed. The view model holds all state: the
 * paged list, an end-reached flag, and an app state with loading and error fields that gate both
 * extra fetches and the empty, loading and error views. Each card links to a detail route built
 * from the mailbag id, status and sub-status.
 */
package com.za.epost.manager.presentation.mailbag.outbound.process

import androidx.compose.foundation.layout.Box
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
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.MailbagCard
import com.za.epost.manager.presentation.mailbag.outbound.MailbagOutboundViewModel
import timber.log.Timber

@Composable
fun ProcessMailbagOutboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: MailbagOutboundViewModel = hiltViewModel(),
    navController: NavController
) {
    val appState = model.state.value
    val mailbagListPaginate = model.mailbagListPaginate
    val endReached = model.endReached.value
    val mailbagStatus = "outbound"
    val mailbagSubStatus = "process"

    val context = LocalContext.current

    // Keyed on Unit, so this runs once when the screen enters composition; clear is called before
    // the first page request, so that request follows whatever reset clear performs.
    LaunchedEffect(Unit) {
        model.clear()
        model.getMailbagListByPage(mailbagSubStatus)
    }

    Scaffold {
        if (mailbagListPaginate.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                items(model.mailbagListPaginate.size) { index ->
                    val mailbagItem = model.mailbagListPaginate[index]

                    val partsPostOffice =
                        model.splitPostOffice(mailbagListPaginate[index].label?.long)

                    val message_one: String

                    val message_two: String

                    // When splitPostOffice returns an empty list, both card destinations are blank
                    // strings.
                    if (partsPostOffice.isNotEmpty()) {
                        message_one = partsPostOffice[0]
                        message_two = partsPostOffice[1]
                    } else {
                        message_one = ""
                        message_two = ""
                    }
                    MailbagCard(
                        tracking_code = "${mailbagItem.tracking_code}",
                        startDestination = message_one,
                        endDestination = message_two,
                        status = "${mailbagItem.status}",
                        time = "${mailbagItem.created_date}"
                    ) {
                        // For a mailbag with id 42 the route is
                        // mailbag_detail_screen/42/outbound/process.
                        navController.navigate("mailbag_detail_screen/${mailbagItem.id}/${mailbagStatus}/${mailbagSubStatus}")
                    }

                    // Last item shown: request the next page unless all pages are loaded
                    if (index == model.mailbagListPaginate.size - 1) {
                        Timber.tag("pagination").d("reach limit")

                        // Composing the last item can happen on many recompositions, so these
                        // checks stop new requests while one is loading, after the final page, and
                        // while an error is still set.
                        if (!endReached && !appState.isLoading && appState.appError == null) {
                            model.getMailbagListByPage(mailbagSubStatus)
                        }
                    }
                }
            }
        } else {
            // While a request is loading, the empty-list text is held back and the overlay below
            // is shown instead.
            if (!appState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"))
                }
            }
        }
    }


    // Drawn after the Scaffold so it sits on top of it, and only while the list is empty, so
    // loading later pages leaves the list on screen.
    if (appState.isLoading && mailbagListPaginate.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Composed on every pass with the current error, which may be null; its callback calls
    // removeError on the model.
    DialogUtils.ErrorDialogV2(
        appError = appState.appError,
        authExpired = authExpired,
    ) {
        model.removeError()
    }
}
