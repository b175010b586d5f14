/*
 * Shows pending inbound mailbags as a paged list backed by the shared inbound view model. On first
 * composition it clears the model and requests the first "pending" page. Each time the last loaded
 * row is composed, it asks for the next page unless the end was reached, a load is running or an
 * error is set. Tapping a row navigates to a detail route built from the mailbag id and fixed
 * status values. A loader covers the screen only while the first page loads, and an error dialog
 * clears the model's error when dismissed.
 */
package com.za.epost.manager.presentation.mailbag.inbound.pending

import android.util.Log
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.MailbagCard
import com.za.epost.manager.presentation.mailbag.inbound.MailbagInboundState
import com.za.epost.manager.presentation.mailbag.inbound.MailbagInboundViewModel
import timber.log.Timber

@Composable
fun PendingMailbagInboundScreen(
    childNavController: NavController, authExpired: () -> Unit,
    model: MailbagInboundViewModel = hiltViewModel(), navController: NavController
) {
    val context = LocalContext.current
    val state: MailbagInboundState = model.state.value
    val mailbagListPaginate = model.mailbagListPaginate
    // Read once per composition; together with state, it gates the next-page request below.
    val endReach: Boolean = model.endReached.value


    // These constants are used only to build the detail route, not to query the model.
    val status = "inbound"
    val subStatus = "pending"

    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition; clear() runs before the first page request.
    LaunchedEffect(Unit) {
        Log.d("PendingMailbagInboundScreen", "LaunchedEffect")
        model.clear()
        model.getMailbagListByPage("pending")
    }

    Scaffold (


    ) { innerPadding ->
       if (model.mailbagListPaginate.isNotEmpty()) {
           Log.d("PendingMailbagInboundScreen", "mailbagListPaginate is not empty")
           LazyColumn(
               modifier = Modifier
                   .fillMaxSize()
                   .padding(innerPadding)
           ) {
               // Each index reads the current list, so rows appended by a new page show up on the
               // next recomposition.
               items(model.mailbagListPaginate.size) {
                   val data = model.mailbagListPaginate[it]
                   val label = mailbagListPaginate[it].label
                     // The first element becomes the card's start and the second its end; an empty
                     // result leaves both blank.
                     val list = model.splitPostOffice(label?.long)
                      val droppingOffice = if (list.isNotEmpty()) list[0] else ""
                    val dropLocation = if (list.isNotEmpty()) list[1] else ""


                   MailbagCard(
                       tracking_code = data.tracking_code.toString(),
                       status = data.status.toString(),
                       startDestination = droppingOffice,
                       endDestination = dropLocation,
                       time = data.created_date.toString(),
                       onPressed = {

                           navController.navigate("mailbag_detail_screen/${data.id}/${status}/${subStatus}")
                       },
                   )
                   // Request the next page once the last loaded item is composed
                   if (it == model.mailbagListPaginate.size - 1) {
                       Timber.tag("pagination").d("reach limit")
                       // All three checks must pass, so an end-of-data flag, an in-flight load or
                       // a pending error each stop a repeat request while the last row recomposes.
                       if (!endReach && !state.isLoading && state.appError == null) {
                           model.getMailbagListByPage("pending")

                       }
                   }


               }
           }

       } else {
    // Not-loading is required so the empty text never shows under the first-page loader drawn
    // below.
    if(!state.isLoading){
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(ViewUtil(context).getString(context, "အချက်အလက်များမရှိပါ"), color = Color.Black)
        }
    }
       }

        }

    // Drawn after the Scaffold, so it sits on top of the empty list while the first page loads.
    if (state.isLoading && mailbagListPaginate.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    // Called on every composition with the current appError; dismissing calls removeError(), which
    // also clears the error check that blocks further paging.
    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )

}
