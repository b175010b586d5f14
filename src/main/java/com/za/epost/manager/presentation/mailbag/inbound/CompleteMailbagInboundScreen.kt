/*
 * Shows the completed inbound mailbag list, paging data from MailbagInboundViewModel and opening a
 * detail screen when a card is tapped. On first composition it clears the model and requests the
 * first "complete" page. After that, composing the last row requests the next page, unless the end
 * has been reached, a load is running or an error is pending. A full-screen loader appears only
 * while nothing is listed yet, and an empty-state message appears once loading stops with no
 * items.
 */
package com.za.epost.manager.presentation.mailbag.inbound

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
import com.za.epost.manager.domain.models.response.mailbagList.Data
import com.za.epost.manager.presentation.global.MailbagCard
import timber.log.Timber

@Composable
fun CompleteMailbagInboundScreen(
    childNavController: NavController,
    authExpired: () -> Unit,
    model: MailbagInboundViewModel = hiltViewModel(),
    navController: NavController
) {

    val context = LocalContext.current
    val stateApi = model.state.value
    val mailbagListPaginate = model.mailbagListPaginate
    val endReached = model.endReached.value
    // roleConstant and subConstant become the last two route segments, so an item with id 42
    // navigates to "mailbag_detail_screen/42/inbound/complete".
    val roleConstant = "inbound"
    val subConstant = "complete"


    Scaffold(
    ) { innerPadding ->

        if (mailbagListPaginate.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                items(mailbagListPaginate.size) { i ->
                    mailbagListPaginate[i].let { data ->
                        val postOffice = model.splitPostOffice(mailbagListPaginate[i].label?.long)
                        // Origin and destination stay empty strings when splitPostOffice returns
                        // an empty list; otherwise its first two entries are shown on the card.
                        var start = ""
                        var end = ""
                        if (postOffice.isNotEmpty()) {
                            start = postOffice[0]
                            end = postOffice[1]
                        }

                        MailbagCard(
                            tracking_code = data.tracking_code.toString(),
                            status = data.status.toString(),
                            start,
                            end,
                            time = data.created_date.toString()
                        ) {
                            navController.navigate("mailbag_detail_screen/${data.id}/$roleConstant/$subConstant")
                        }
                    }

                    // Reaching the last index, such as i == 19 for a 20-item list, is what
                    // triggers the next page request.
                    if (i == mailbagListPaginate.size - 1) {
                        Timber.Forest.tag("pagination").d("reach limit")

                        val status = "complete"
                        // These guards stop repeat requests while a page is loading, after the
                        // last page, or while an error is pending.
                        if (endReached.not() && stateApi.isLoading.not() && stateApi.appError == null) {
                            model.getMailbagListByPage(status)
                        }
                    }
                }


            }
        } else {
            // Checking isLoading keeps the empty message from showing underneath the first-load
            // loader.
            if (stateApi.isLoading.not()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"),
                        color = Color.Black
                    )
                }
            }
        }
    }



    // when first open
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, and clear() is called
        // before the first page is requested.
        model.clear()
        val status = "complete"
        model.getMailbagListByPage(status)
    }


    // Loader
    if (stateApi.isLoading && mailbagListPaginate.isEmpty()) {
        // Because the list must also be empty, later page loads keep the current items visible
        // without a full-screen loader.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }


    // Dismissing calls removeError, which also clears appError and so lifts the pagination guard
    // above.
    DialogUtils.ErrorDialogV2(
        stateApi.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        },
    )

}
