/*
 * Shows the smart-envelope entries that failed processing as a scrollable list of cards, each with
 * actions to reprint or delete the entry. ReceiveMissSmartEnvelopeScreen asks
 * ReceiveMissSmartEnvelopeViewModel for the error log and then reads its error_list and isLoading
 * state to pick what to draw. Each card is a MissSmartEnvelopeItem that hands its ErrorLog fields
 * back to the same view model, through prePrintScan or deleted, when a button is tapped.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.domain.models.ErrorLog
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.neutral_background
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun ReceiveMissSmartEnvelopeScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: ReceiveMissSmartEnvelopeViewModel = hiltViewModel(),
) {

    var context = LocalContext.current
    // Requests the error log with the current context; what it fills in error_list and isLoading
    // decides which branch below is drawn.
    model.getErrorlog(context)
    Scaffold(modifier = Modifier.fillMaxWidth().background(neutral_background), topBar = {
        TopBarWithBackArrow(stringResource(R.string.smart_envelope_miss) ?: "-", navController)
    }, backgroundColor = neutral_background, content = {

        var error_list = model.error_list
        if (error_list!=null && error_list!!.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(it).padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                // Rows are built by index from the view model's list, so each card gets the
                // ErrorLog stored at that position.
                items(model.error_list!!.size) { index ->
                    MissSmartEnvelopeItem(navController, model, model.error_list!![index])
                }
            }
            // The loader is drawn in a full-size box on top of the list, so a refresh in progress
            // shows over the rows that are already visible.
            if (model.isLoading.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    DialogUtils.LoadingLottie()
                }
            }
        }else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A null list counts as still loading even when isLoading is false; for example,
                // an empty list with isLoading false shows "No error log", but a null list shows
                // the loader.
                if (model.isLoading.value || error_list == null) {
                    DialogUtils.LoadingLottie()
                } else {
                    Text(
                        text = "No error log",
                        color = black,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    })
}

/**
 * Draws one error entry as a white rounded card: tracking code and error code, then the message,
 * then the action buttons.
 */
@Composable
fun MissSmartEnvelopeItem(
    navController: NavController,
    viewModel: ReceiveMissSmartEnvelopeViewModel,
    errorItem: ErrorLog
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().background(white, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two header texts each take weight 1f, so they share the row width equally, with
            // the error code aligned to the right edge.
            Text(
                text = errorItem.tracking_code,
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = primary_color,
                fontSize = 18.sp
            )

            Text(
                text = "Error Code - " + errorItem.error_code,
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = black,
                fontSize = 16.sp,
                textAlign = TextAlign.End
            )
        }


        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(painter = painterResource(
                id = R.drawable.ic_arrow_normal),
                contentDescription = "", tint = primary_color)
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Message - ",
                color = black,
                fontSize = 16.sp
                )

            Text(
                text = errorItem.error_message.toString(),
                color = black,
                fontSize = 16.sp
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Passes the entry's fields and the composable's context to the view model for
            // printing; free_flight_fee must be non-null because of the !! operator, and
            // image_path is turned into a string the same way as the message.
            TextButton(onClick = {
                viewModel.prePrintScan(
                    errorItem.image_path.toString(),
                    errorItem.tracking_code,
                    errorItem.deliver_branch_id,
                    errorItem.weight,
                    errorItem.item_type,
                    errorItem.free_flight_fee!!.toBoolean(),
                    context)
            }, content = {
                Text(
                    text = "PDF431(Smart Envelope)",
                    color = primary_color,
                    fontSize = 18.sp
                )
            })

            // Deletion is keyed only by the tracking code, so every entry that shares that code is
            // handled by the same call.
            TextButton(onClick = {
                viewModel.deleted(context, errorItem.tracking_code)
            }, content = {
                Text(
                    text = "Delete",
                    color = primary_color,
                    fontSize = 18.sp
                )
            })
        }
    }
}
