/*
 * Shows a screen for collecting a parcel's payment by QR code and polls the view model until the
 * payment check reports "success", then swaps in a confirmation panel. OnePayPaymentScreen starts
 * one coroutine that loads label data and then calls checkOnePaySuccess every 6 seconds while a
 * remembered isRunning flag is true. Its body reads onePayQRState and checkOnePayState and clears
 * that flag once payment equals "success". OnePaySuccess and KPaySuccess read the same check
 * response from the shared OnePayViewModel, and KPaySuccess may navigate away on a timer depending
 * on labelData. A bank value of "kbz" selects one set of titles, texts and logos, and any other
 * value selects the other set.
 */
package com.miredor.tracking.Screens

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.payment.OnePayViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.blue_topbar
import com.za.epost.manager.presentation.ui.theme.light_green
import com.za.epost.manager.presentation.ui.theme.onepayColor
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Entry screen for the QR payment flow. authExpired is passed to both error dialogs, and the view
 * model comes from Hilt unless a caller supplies one.
 */
@Composable
fun OnePayPaymentScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: OnePayViewModel = hiltViewModel()
) {

    // Kept in remember so the flag survives recomposition. It is the only thing that ends the
    // polling loop apart from the coroutine being cancelled.
    val isRunning = remember {
        mutableStateOf(true)
    }
    val ctx = LocalContext.current
    // Keyed on Unit, so this runs once while the screen stays in composition and is cancelled when
    // it leaves. getLabelData runs first, then checks run at about 0 s, 6 s, 12 s and so on. The
    // flag is tested only before each call, so clearing it stops the loop after the pending 6000
    // ms delay ends.
    LaunchedEffect(Unit) {
        model.getLabelData(ctx)
        while (isRunning.value) {
            model.checkOnePaySuccess()
            delay(6000) // Delay for 6 seconds
        }
    }

    // The title depends only on the bank value; "kbz" picks one title and every other value picks
    // the other.
    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                if(model.bank.value=="kbz") "KBZPay ဖြင့် ငွေကောက်ခံရန်"
                else "AYAPay ဖြင့် ငွေကောက်ခံရန်",
                navController
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(it), horizontalAlignment = Alignment.Start
            ) {
                // Reading .value here subscribes this content to both states, so each new QR or
                // check response recomposes the column.
                val onePayQRResponse = model.onePayQRState.value.response
                val checkOnePayResponse = model.checkOnePayState.value.response
                // The fee details appear only when a QR response and a check response both exist
                // and the check is not "success". Until the first check returns, only the loading
                // overlay or error dialogs can show.
                if (onePayQRResponse != null && checkOnePayResponse != null && checkOnePayResponse.payment != "success") {
                    // Needed because detail_info[0] is read below; with an empty list the detail
                    // block is skipped but the QR block further down still renders.
                    if (onePayQRResponse.detail_info.count() > 0) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            Column(Modifier.padding(top = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Spacer(modifier = Modifier.height(12.dp))
                                Text(
                                    text = if(model.bank.value=="kbz") ViewUtil(ctx).getString(ctx, "KBZPay APP ဖြင့် QR ကို Scan ဖက်ပါ") else ViewUtil(ctx).getString(ctx, "AYAPay APP ဖြင့် QR ကို Scan ဖက်ပါ"),
                                    color = blue_topbar,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // tracking_code is nullable in this response, so "-" is shown when
                                // it is missing.
                                Text(
                                    text = onePayQRResponse.detail_info[0].tracking_code?.let { it1 -> ViewUtil(ctx).getString(ctx, it1) }
                                        ?: "-",
                                    color = blue_topbar,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                Text(
                                    text = ViewUtil(ctx).getString(ctx, "ပို့ခ  " + TextUtils.toMMNumber(onePayQRResponse.payment_info?.item_amount!!.toDouble()) + " " + stringResource(R.string.kyats)),
                                    color = blue_topbar,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // Service fee line, built the same way and with the same non-null
                                // requirement on service_fee.
                                Text(
                                    text = ViewUtil(ctx).getString(ctx, "ဝန်ဆောင်ခ " + TextUtils.toMMNumber(onePayQRResponse.payment_info?.service_fee!!.toDouble()) + " " + stringResource(R.string.kyats)),
                                    color = primary_color_dark,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // Total amount line, in bold and a larger size than the item and
                                // fee lines, and it also requires a non-null amount.
                                Text(
                                    text = ViewUtil(ctx).getString(ctx, "ကျသင့်ငွေ  " + TextUtils.toMMNumber(onePayQRResponse.payment_info?.amount!!.toDouble()) + " " + stringResource(R.string.kyats)),
                                    fontWeight = FontWeight.Bold,
                                    color = primary_color_dark,
                                    fontSize = 18.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                // Same condition as the detail block but without the detail_info check, so the QR
                // image shows even when the details are empty.
                if (onePayQRResponse != null && checkOnePayResponse != null && checkOnePayResponse.payment != "success") {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                        Box(contentAlignment = Alignment.Center) {
                            // A 300 dp frame drawable sits under the 200 dp QR bitmap, and both
                            // are centred in the same Box so the code appears inside the frame.
                            Image(
                                painter = painterResource(id = R.drawable.group),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(300.dp)
                                    .padding(
                                        horizontal = 10.dp
                                    )
                            )
                            // The QR bitmap is read from the view model; while it is null only the
                            // frame is drawn.
                            if (model.bitmap != null) {
                                Image(
                                    bitmap = model.bitmap!!.asImageBitmap(),
                                    contentDescription = "",
                                    modifier = Modifier.size(200.dp)
                                )
                            }
                        }
                        Text(
                            text = ViewUtil(ctx).getString(ctx, "Pay with QR scanner"),
                            modifier = Modifier.padding(bottom = 25.dp),
                            fontSize = 17.sp
                        )
                    }

                    // The bank logo and scan hint appear only while the view model's show flag is
                    // true.
                    if (model.show.value) {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = painterResource(id = if(model.bank.value=="kbz")R.drawable.kbzpay else R.drawable.aya),
                                contentDescription = "",
                                modifier = Modifier.size(60.dp)
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            Text(
                                text = ViewUtil(ctx).getString(ctx, if(model.bank.value=="kbz") " KBZPay ဖြင့်ငွေပေးချေရန် အထက်ပါ QR ကို Scan ဖတ်ပါ" else " AYAPay ဖြင့်ငွေပေးချေရန် အထက်ပါ QR ကို Scan ဖတ်ပါ"),
                                modifier = Modifier.width(300.dp),
                                color = black,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                maxLines = 2
                            )
                        }
                    }
                }
                // Clearing the flag here is how the polling loop learns the payment finished. The
                // QR and detail blocks drop out in the same pass because their conditions require
                // a non-"success" payment.
                if (checkOnePayResponse != null && checkOnePayResponse.payment == "success") {
                    isRunning.value = false
                    Spacer(modifier = Modifier.height(20.dp))
                    OnePaySuccess(model, navController)
                }
            }

            if (model.onePayQRState.value.isLoading) {
                // The loading overlay follows only the QR request, not the periodic checks. Below
                // it, the QR error dialog retries getOnePayQR and the check error dialog retries
                // checkOnePaySuccess.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    DialogUtils.LoadingLottie()
                }
            }
            DialogUtils.ErrorDialogV2(
                model.onePayQRState.value.appError, authExpired
            ) { model.getOnePayQR() }
            DialogUtils.ErrorDialogV2(
                model.checkOnePayState.value.appError, authExpired
            ) { model.checkOnePaySuccess() }
        }
    )
}

/**
 * Confirmation panel. It requires a non-null check response with a non-null payment_info.amount
 * and at least one detail_info entry, otherwise the !! or the [0] index throws.
 */
@Composable
fun OnePaySuccess(
    viewModel: OnePayViewModel,
    navController: NavController
) {
    val ctx = LocalContext.current
    val checkOnePayResponse = viewModel.checkOnePayState.value.response!!
    // Splitting on "." keeps the whole-number part. For example, "1500.00" becomes ["1500", "00"],
    // and "1500" with no dot becomes ["1500"].
    val customizedAmount = checkOnePayResponse.payment_info.amount!!.split(".")
    // toInt throws if the whole-number part is not a valid Int, so this line needs a plain integer
    // before any dot.
    val formattedAmount = TextUtils.toMMNum(TextUtils.formatDecimalSeparator(customizedAmount[0].toInt()))
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(20.dp))
        Image(
            painter = painterResource(id = if(viewModel.bank.value=="kbz")R.drawable.kbzpay else R.drawable.aya),
            contentDescription = "",
            modifier = Modifier.size(60.dp)
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Unlike formattedAmount, this shows the raw amount string, so "1500.00" appears as
        // "1500.00 Ks".
        Text(
            (checkOnePayResponse.payment_info.amount ?: "-") + " Ks",
            color = onepayColor,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = " Payment Success",
            color = onepayColor,
            fontSize = 17.sp
        )
        Spacer(modifier = Modifier.height(30.dp))
        Image(
            painter = painterResource(id = R.drawable.onepay_success),
            contentDescription = "",
            modifier = Modifier.size(80.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            // Uses the first detail entry's tracking code directly, with no fallback text.
            Text(
                checkOnePayResponse.detail_info[0].tracking_code,
                modifier = Modifier.padding(end = 7.dp),
                color = primary_color,
                fontSize = 14.sp
            )
            Text(text = ViewUtil(ctx).getString(ctx, "ပါဆယ်အတွက်"), color = primary_color, fontSize = 14.sp)
        }
        // Two 20 dp spacers in a row give a 40 dp gap.
        Spacer(modifier = Modifier.height(20.dp))
        Spacer(modifier = Modifier.height(20.dp))
        // Shows the view model's name beside the formatted amount. With "1500.00", the value
        // passed to toMMNum is formatDecimalSeparator(1500).
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            Text(
                text = viewModel.name,
                modifier = Modifier.padding(end = 7.dp),
                color = onepayColor,
                fontSize = 14.sp
            )
            Text(
                text = "မှငွေပမာဏ " + (formattedAmount ?: "0") + " ကျပ်",
                color = onepayColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = ViewUtil(ctx).getString(ctx, "ကိုပေးချေပြီးပါပြီ"), color = onepayColor, fontSize = 14.sp)
        Spacer(modifier = Modifier.height(80.dp))
        // The button is aligned to the bottom of this box.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column {
                // Navigates first and then makes that route the current graph's start destination.
                ButtonCommon(text = ViewUtil(ctx).getString(ctx, R.string.contain), bgcolor = light_green, textColor = Color.White) {
                    navController.navigate("accept_scan_chaw_screen")
                    navController.graph.setStartDestination("accept_scan_chaw_screen")
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Alternative confirmation panel for the "kbz" logo. It requires a non-null check response and a
 * non-empty detail_info because both are dereferenced below without fallback.
 */
@Composable
fun KPaySuccess(
    viewModel: OnePayViewModel,
    navController: NavController
) {
    val ctx = LocalContext.current

    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(id = R.drawable.kbzpay),
            contentDescription = "",
            modifier = Modifier.size(50.dp)
        )

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = ViewUtil(ctx).getString(ctx, " KBZPay Payment Success!"),
            color = blue_topbar,
            fontSize = 17.sp
        )
        Spacer(modifier = Modifier.height(12.dp))

        val checkOnePayResponse = viewModel.checkOnePayState.value.response!!
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            Text(
                text = ViewUtil(ctx).getString(ctx, checkOnePayResponse.detail_info[0].tracking_code),
                modifier = Modifier.padding(end = 7.dp),
                color = primary_color,
                fontSize = 16.sp
            )
            Text(text = ViewUtil(ctx).getString(ctx, "ပါဆယ်အတွက်"), color = blue_topbar, fontSize = 14.sp)
            // Shows the first detail entry's own amount, not the payment_info amount that
            // OnePaySuccess uses.
            Text(
                text = ViewUtil(ctx).getString(ctx, checkOnePayResponse.detail_info[0].amount),
                color = primary_color,
                fontSize = 16.sp
            )
        }
        // The same text goes through ViewUtil getString twice, with the inner result used as the
        // key for the outer call.
        Text(
            text = ViewUtil(ctx).getString(
                ctx,
                ViewUtil(ctx).getString(
                    ctx,
                    "ပေးချေပြီးပါပြီ။"
                )
            ),
            color = blue_topbar,
            fontSize = 14.sp
        )
        val ty = viewModel.labelData.value
        // The "cfr" path navigates away and clears the back stack after about 4 seconds (1 s toast
        // delay plus 3 s). The "other" path pops back after 5 seconds. Any other label value shows
        // the success text and stays here.
        if (ty == "cfr" && checkOnePayResponse.payment == "success") {
            val desPhone = remember {
                mutableStateOf("-")
            }
            val data = viewModel.letterDetailData
            desPhone.value = if (data?.destination_phone!!.isNotEmpty()) data?.destination_phone!!.joinToString(",") else "-"
            // Keyed on Unit, so the toast and navigation are scheduled once while this branch
            // stays in composition. If the branch leaves composition first, the pending delays are
            // cancelled.
            LaunchedEffect(Unit) {
                delay(1.seconds)
                Toast.makeText(ctx, " Successfully", Toast.LENGTH_SHORT).show()

                delay(3.seconds)
                // Popping up to the graph id inclusively removes every earlier entry, so back
                // navigation cannot return to this payment flow.
                navController.navigate("accept_scan_chaw_screen") { popUpTo(navController.graph.id) { inclusive = true } }
            }
        } else if (checkOnePayResponse.payment == "success" && ty == "other") {
            // Shows a long toast right away, then returns to the previous entry after 5 seconds.
            LaunchedEffect(Unit) {
                Toast.makeText(ctx, "Payment Successful!", Toast.LENGTH_LONG).show()
                delay(5.seconds)
                navController.popBackStack()
            }
        }
    }
}


/**
 * Shared rounded button, 50 dp tall. The 20 dp horizontal padding is applied after fillMaxWidth,
 * so it insets the button from the edges, and the label is passed through ViewUtil getString
 * before display.
 */
@Composable
fun ButtonCommon(
    text: String,
    bgcolor: Color,
    textColor: Color,
    onclick: () -> Unit
) {
    val ctx = LocalContext.current
    Button(
        onclick,
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = bgcolor)
    ) {
        Text(text = ViewUtil(ctx).getString(ctx, text), color = textColor)
    }
}
