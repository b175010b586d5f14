package com.za.epost.manager.presentation.label_accept.return_label

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.SenderReturn
import com.za.epost.manager.domain.models.SenderSourceReturn
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale

import okhttp3.MultipartBody

import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView

@Composable
fun SentbacktoCustomer(navController: NavController, authuExpired: () -> Unit, viewModel: SentbacktoCustomerViewModel = hiltViewModel()) {
    // These plain locals are not remembered, so each recomposition starts them at null. They are
    // only filled and read inside the Ok click handler, within a single call.
    var sendersourceReturn: SenderSourceReturn? = null
    var senderReturn: SenderReturn? = null
    var sourceJson: String? = null
    var signatureMultiPart: MultipartBody.Part? = null
    val context = LocalContext.current
    var warnText by remember { mutableStateOf("") }
    var showWarnDialog by remember { mutableStateOf(false) }
    var trackingCode = viewModel.tracking_code

    var receiverSignText = stringResource(R.string.receiver_sign)
    // The pad hands back its adapter through onReady. Until then this stays null, and both the
    // Clear and Ok handlers must tolerate that.
    var signature: SignaturePadAdapter? = null
    // The placeholder text drawn over the pad starts as the sign prompt. It is blanked while
    // signing and restored when the pad is cleared.
    var signText by remember { mutableStateOf(receiverSignText) }
    // Index 0 shows the sender card and index 1 shows the on-behalf-of form. This value also
    // decides which return model Ok builds.
    var selectedIndex by remember { mutableStateOf(0) }
    Scaffold(topBar = { TopBarWithBackArrow(trackingCode, navController)}) {
        Column(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            //Top part
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1.7f)
                .verticalScroll(rememberScrollState())) {
                // Switching tabs only changes the index. The signature pad below is shared, so
                // whatever was drawn stays across the switch.
                AcceptTwoColorBox { selectedIndex = it }
                when(selectedIndex){
                    0 -> SendbackCardSection(viewModel.sender_name, viewModel.sender_phone, viewModel.sender_address)
                    1 -> OnBehalfOf(viewModel)
                }
                //Signature
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = ViewUtil(context).getString(context, R.string.receiver_sign), modifier = Modifier.fillMaxWidth(), fontSize = 14.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(10.dp))
                    Box(modifier = Modifier
                        .height(220.dp)
                        .background(color = white, shape = RoundedCornerShape(10.dp))
                        .border(width = 1.dp, color = white_pale, shape = RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .padding(start = 18.dp, top = 5.dp, end = 18.dp), contentAlignment = Alignment.Center) {
                        // Double-tapping the pad clears it, which fires onClear just as the Clear
                        // button does, so the prompt text comes back.
                        SignaturePadView(
                            clearOnDoubleClick = true,
                            onReady = { signature = it },
                            onStartSigning = { signText = "" },
                            onClear = { signText = receiverSignText },
                        )
                        // The prompt sits in the same centered Box as the pad, so it shows through
                        // over the drawing area.
                        Text(text = ViewUtil(context).getString(context,signText), color = greyTextField, fontSize = 14.sp)
                    }
                }
            }
            //Button part
            Column(modifier = Modifier
                .weight(.3f)
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp), verticalArrangement = Arrangement.Bottom) {
                Row(modifier = Modifier) {
                    //Clear signature
                    Button(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .width(180.dp)
                        .height(50.dp),colors = ButtonDefaults.buttonColors(gray_btn),
                        onClick = {
                            signature?.clear()
                        }) {
                        Text(text = ViewUtil(context).getString(context, "Clear"))
                    }

                    Spacer(modifier = Modifier.width(10.dp))
                    //Ok
                    Button(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .width(180.dp)
                        .height(50.dp), colors = ButtonDefaults.buttonColors(green_btn),
                        onClick = {
                            if (signature?.isEmpty != false) {
                                // The current prompt is reused as the warning text. Because
                                // signing blanks it, this is the sign prompt whenever the pad is
                                // empty after a clear.
                                warnText = signText
                                showWarnDialog = true
                            } else {
                            //call API here
                            sourceJson = viewModel.tracking_code
                            // Only one of senderReturn and sendersourceReturn is set per
                            // submission. The other keeps its null from this composition.
                            if (selectedIndex == 0){
                            senderReturn = SenderReturn(
                                latitude = viewModel.sender_lat,
                                longitude = viewModel.sender_long,
                                name = viewModel.sender_name,
                                address = viewModel.sender_address,
                                country = viewModel.sender_country,
                                city = viewModel.sender_city,
                                area = viewModel.sender_area,
                                email = viewModel.sender_email,
                                mobileNo = viewModel.sender_phone,
                                postcodeZip = viewModel.sender_postcode_zip,
                                state = viewModel.sender_state
                            )
                            }else{
                                sendersourceReturn = SenderSourceReturn(
                                    "string",
                                    "string",
                                    "string",
                                    "string",
                                    "string",
                                    ""
                                )
                            }
                            // Both branches yield an empty string when destinationSender is empty,
                            // so senderType always equals destinationSender.
                            var senderType =if (viewModel.destinationSender==""){
                                ""
                            }else{
                                viewModel.destinationSender
                            }
                            viewModel.postBagReturnToSenderScan(
                                context = context,
                                signatureImage = signatureMultiPart,
                                sourceJson = sourceJson,
                                senderReturnJson = senderReturn,
                                sendersourceReturn = sendersourceReturn,
                                senderType = senderType,
                            )
                            }
                        }) {
                        Text(text = ViewUtil(context).getString(context, "Ok"))
                    }
                }
            }
        }
        // The dialog stays in the composition and is driven by showWarnDialog, so dismissing it
        // only flips that flag.
        ShowWarnDialog(text = ViewUtil(context).getString(context, warnText), showWarnDialog, navController = navController, onDialogDismiss = { showWarnDialog = false } )
    }

    // The loading overlay is drawn after the Scaffold, so it sits on top of it while the request
    // runs.
    if (viewModel.sendState.value.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // Once returnDetail is non-null, the Unit key makes this block run once. The toast and
    // navigation are not repeated on later recompositions.
    if (viewModel.sendState.value.returnDetail != null) {
        LaunchedEffect(Unit) {
            Toast.makeText(context, "Saved Successfully", Toast.LENGTH_LONG)
                .show()
            // The previous screen is told about the result through its savedStateHandle under the
            // "success" key. This must be set before popping, while that entry is still the
            // previous one.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "success",
                "send"
            )
            navController.popBackStack()
        }
    }

    // Closing the dialog clears the error in the view model so it is not shown again. The first
    // lambda is what the dialog calls for an expired session.
    DialogUtils.ErrorDialogV2(error = viewModel.sendState.value.appError, { authuExpired() }) {
        viewModel.removeError()
    }
}
