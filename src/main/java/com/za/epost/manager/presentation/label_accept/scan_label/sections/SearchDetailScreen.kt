/*
 * Shows the details of one label found by its tracking code and lets the user set the weight, pick
 * a payment method and confirm the label. When the screen first composes, it asks the view model
 * to search the tracking code. Once searchDetailState holds a result, the view model's state
 * values decide what is drawn. Taps either call view model methods (approveLabel, changeWeight,
 * onWeightEnter, searchTrackingCode, removeError) or flip remembered local flags that open the
 * weight dialog, the success dialog or a payment button. The loading overlay and the loading and
 * error dialogs for the detail, approve and search states are composed after the Scaffold, so they
 * are drawn over it.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.label_accept.detail.sections.CollectCashSection
import com.za.epost.manager.presentation.label_accept.detail.sections.DottedShape
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.label_accept.detail.sections.ReceiverCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderCardSection
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.blue_topbar
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale

/**
 * hiltViewModel() gets the view model from the current navigation back stack entry. Its state
 * therefore outlives recompositions of this function, while the locally remembered flags below are
 * reset whenever the screen leaves composition.
 */
@Composable
fun SearchDetailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: SearchDetailViewModel = hiltViewModel()
) {
    // This flag controls the success dialog. The LaunchedEffect near the end sets it to true, and
    // either button in SuccessfulDialog sets it back to false.
    val successShow = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The Unit key makes this run once, when the screen enters composition, and not on
    // recomposition. viewModel.trackingCode must already hold the code to look up at that point.
    LaunchedEffect(Unit) {
        viewModel.searchTrackingCode(viewModel.trackingCode)
    }

    // This flag opens the weight dialog. A tap on the weight row sets it, and so does any
    // composition in which weightState carries an error.
    val weightShow = remember { mutableStateOf(false) }
    val cashSelected = remember { mutableStateOf("Cash") }
    val pendingFlag = remember { mutableStateOf(false) }
    // The action row below reads switchOn. While it is false, the Confirm button is shown and the
    // row has no bottom padding. While it is true, Confirm is hidden and the row gets 10dp of
    // bottom padding.
    val switchOn = remember { mutableStateOf(false) }

    // This check runs on every recomposition, not once. While the weight string stays empty, each
    // recomposition calls getWeight_2 again.
    if (viewModel.weight.value == "") {
        viewModel.getWeight_2()
    }

    // These hold the payment_method string of the last tapped option (empty until the first tap)
    // and whether the method button should show. Nothing in this file sets showButton back to
    // false.
    val selectedPaymentMethod = remember { mutableStateOf("") }
    val showButton = remember { mutableStateOf(false) }

    /******************** Main UI Layout ************************************************************************************/
    Scaffold(
        topBar = {
            SearchDetailTopbar(
                title = if ((viewModel.searchDetailState.value).searchResult != null) viewModel.getTitle() else "-",
                navController,
                flight = if ((viewModel.searchDetailState.value).searchResult != null) viewModel.getFlightState() else false
            )
        }
    ) { paddingValues ->

        if ((viewModel.searchDetailState.value).searchResult != null) {
            // This whole body is composed only while searchResult is non-null. The !! reads of
            // searchData, created_at, destination_branch and source_name throw if any of them is
            // null at that moment.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // Collect Cash Section
                CollectCashSection(
                    title = viewModel.getCashAmountTitle(),
                    amount = viewModel.getCashAmount(),
                    date = viewModel.getParcelDate(viewModel.searchData!!.created_at!!),
                    time = "${viewModel.getParcelTime(viewModel.searchData!!.created_at!!)}",
                )

                Spacer(modifier = Modifier.height(8.dp))
                // tracking code banner
                Column(
                    modifier = Modifier.padding(12.dp, 0.dp)
                ) {
                    // This draws a grey bar, 45dp tall, with the tracking code centred in it. It
                    // shows "-" when tracking_code is null.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(gray_btn)
                            .height(45.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            ViewUtil(context).getString(
                                context,
                                viewModel.searchData!!.tracking_code ?: "-"
                            ), color = white, fontSize = 16.sp, textAlign = TextAlign.Center
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                Column(
                    modifier = Modifier.padding(12.dp, 0.dp)
                ) {

                    // The row shows viewModel.weight, the committed value. Tapping it only opens
                    // the dialog. The dialog edits weightState.text and writes back through
                    // changeWeight when Done is pressed.
                    weightSection(
                        ViewUtil(context).getString(
                            context,
                            "အလေးချိန်(ကီလိုဂရမ်)"
                        ),
                        viewModel.weight.value,
                        onClick = {
                            weightShow.value = true
                        }
                    )

                    // While weightState has an error, its text appears under the row, and
                    // weightShow is set to true during composition itself. If the user dismisses
                    // the dialog with the error still present, the next recomposition opens it
                    // again.
                    if (viewModel.weightState.value.error.isNotEmpty()) {
                        Text(
                            ViewUtil(context).getString(context, viewModel.weightState.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                        weightShow.value = true
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // The fee row appears only when getDeliveryFee() returns something other than
                    // "-". With a fee, the gap before the cash row is 12dp + 12dp. Without one, it
                    // is only the 12dp spacer below.
                    if (viewModel.getDeliveryFee() != "-") {
                        ListTileSection("ပို့ဆောင်ခ", viewModel.getDeliveryFee())
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // SpaceBetween puts the label at the left edge and the getCashAmount() value
                    // at the right edge. Both are bold 16sp.
                    Row(
                        modifier = Modifier
                            .padding(12.dp, 0.dp, 12.dp, 0.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = ViewUtil(context).getString(context, "ကောက်ခံရမည့်ငွေပမာဏ"),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = ViewUtil(context).getString(context, viewModel.getCashAmount()),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    Divider(color = black, thickness = 1.dp)

                    Spacer(modifier = Modifier.height(12.dp))

                    Row(
                        modifier = Modifier
                            .padding(12.dp, 0.dp, 12.dp, 0.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = ViewUtil(context).getString(context, "လက်ခံမည့်စာတိုက်"),
                            fontSize = 16.sp
                        )

                        // String templates print a null name_mm or destination_postcode as the
                        // text "null". For example, a null postcode gives "Branch (null)", where
                        // Branch stands for the name_mm value.
                        Text(
                            text = ViewUtil(context).getString(
                                context,
                                "${viewModel.searchData!!.destination_branch!!.name_mm} (${viewModel.searchData!!.destination_postcode})"
                            ),
                            fontSize = 16.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Sender Card Section
                SenderCardSection(
                    name = viewModel.searchData!!.source_name!!,
                    phone = "Postal Code : ${viewModel.searchData!!.source_postcode}",
                    address = viewModel.searchData!!.source_address ?: "-"
                )

                // The sender card above needs source_name (!!) but falls back to "-" for the
                // address. The receiver card below falls back to "-" for both name and address.
                // Both cards put the postcode in the phone slot, so a null postcode reads "Postal
                // Code : null".
                Spacer(modifier = Modifier.height(12.dp))

                // Receiver Card Section
                ReceiverCardSection(
                    name = viewModel.searchData!!.destination_name ?: "-",
                    phone = "Postal Code : ${viewModel.searchData!!.destination_postcode}",
                    address = viewModel.searchData!!.destination_address ?: "-"
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The payment options appear only while accept_paid is false. Each entry of
                // payment_button_configs.accept becomes a button with weight(1f), so N options
                // split the row width evenly. A 5dp spacer follows each button, including the
                // last. If the accept list is null, the row stays empty.
                if (!viewModel.searchData!!.accept_paid) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp, 10.dp, 5.dp, 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Payment method options
                        (viewModel.searchDetailState.value).searchResult?.payment_button_configs?.accept?.forEach { accept ->
                            val color =
                                when (accept.payment_method) {
                                    "cash" -> green
                                    "aya_pay" -> primary_color
                                    "kbz_pay" -> blue_topbar
                                    else -> Color.White
                                }

                            val buttonBorder = BorderStroke(1.dp, color)

                            // remember(accept) keeps one click lambda per option object and
                            // rebuilds it only when that object changes. A tap records the method
                            // and reveals the follow-up button below.
                            val onClick = remember(accept) {
                                {
                                    selectedPaymentMethod.value = accept.payment_method
                                    showButton.value = true
                                }
                            }

                            TextButton(
                                onClick = onClick,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp),
                                border = buttonBorder
                            ) {
                                // The button text is the raw payment_method value passed through
                                // ViewUtil.getString. The icon field is used only for the
                                // follow-up button.
                                Text(ViewUtil(context).getString(context, accept.payment_method))
                            }
                            Spacer(modifier = Modifier.width(5.dp))
                        }

                    }
                }

                if (showButton.value) {
                    // searchResult is non-null here because this block sits inside the null check
                    // above. The flag is "accept" when searchResult.accept_paid is false, and
                    // "deliver" otherwise.
                    val flag = if (!viewModel.searchDetailState.value.searchResult!!.accept_paid) "accept" else "deliver"
                    // This finds the first accept entry whose payment_method equals the stored
                    // selection. If none matches, option is null and the button label falls back
                    // to the method string.
                    val option =
                        (viewModel.searchDetailState.value).searchResult?.payment_button_configs?.accept?.find { accept -> accept.payment_method == selectedPaymentMethod.value }
                    // Choosing "cash" draws nothing here. Any other method draws one full-width,
                    // 55dp button. For example, "kbz_pay" gets a blue_topbar border, "aya_pay"
                    // gets primary_color, and any other method gets white.
                    if (selectedPaymentMethod.value != "cash") {

                        val color =
                            when (selectedPaymentMethod.value) {
                                "kbz_pay" -> blue_topbar
                                "aya_pay" -> primary_color
                                else -> Color.White
                            }

                        val buttonStroke1 = BorderStroke(1.dp, color)

                        // The payment screen gets the label id, the flag as payment type, the
                        // receiver's name and the bank of the chosen method.
                        TextButton(
                            onClick = NavigateToPaymentAction(selectedPaymentMethod, navController, viewModel, flag), modifier =
                            Modifier
                                .height(55.dp)
                                .fillMaxWidth(), border = buttonStroke1
                        ) {
                            // The label is the configured icon value when the matching option has
                            // one. Otherwise it is the selected method name.
                            Text(
                                ViewUtil(context).getString(
                                    context,
                                    option?.icon ?: selectedPaymentMethod.value
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }

                // This runs on every composition of the result body, so it logs is_paid and
                // payment_type each time the screen recomposes.
                Log.d(
                    "SearchDetailScreen",
                    "SearchDetailScreen: ${viewModel.searchData!!.is_paid} ${viewModel.searchData!!.payment_type}"
                )

                // When the label is paid and payment_type is non-empty, every configured accept
                // method is listed as a full-width button with a blue border and an empty onClick.
                // The buttons display method names but do nothing on tap, and the list is not
                // filtered by payment_type.
                if (viewModel.searchData!!.is_paid) {
                    if (viewModel.searchData!!.payment_type.isNotEmpty()) {

                        (viewModel.searchDetailState.value).searchResult?.payment_button_configs?.accept?.forEach { accept ->

                            val color = blue_topbar
                            val buttonStroke1 = BorderStroke(1.dp, color)

                            TextButton(
                                onClick = { }, modifier =
                                Modifier
                                    .height(55.dp)
                                    .fillMaxWidth(), border = buttonStroke1
                            ) {
                                Text(ViewUtil(context).getString(context, accept.payment_method))
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }

                // Action Buttons
                Row(
                    modifier = Modifier
                        .padding(12.dp, 0.dp, 12.dp, if (switchOn.value) 10.dp else 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Cancel uses grey with black text and only pops the back stack. It triggers
                    // no view model call.
                    val color = ButtonDefaults.buttonColors(backgroundColor = gray_btn, contentColor = black)

                    Button(
                        onClick = { navController.popBackStack() },
                        modifier = Modifier
                            .height(45.dp)
                            .weight(1f), colors = color
                    ) {
                        Text(ViewUtil(context).getString(context, "Cancel"))
                    }

                    if (!switchOn.value) {
                        Spacer(modifier = Modifier.width(5.dp))

                        val color = ButtonDefaults.buttonColors(backgroundColor = blue_topbar, contentColor = black)

                        // Confirm calls approveLabel. Progress and failure surface through the
                        // approveLabelState dialogs below, and success through the LaunchedEffect
                        // that watches isSuccess and approveLabelState.searchResult.
                        Button(
                            onClick = { viewModel.approveLabel() },
                            modifier = Modifier
                                .height(45.dp)
                                .weight(1f), colors = color
                        ) {
                            Text(ViewUtil(context).getString(context, "Confirm"))
                        }
                    }

                    Spacer(modifier = Modifier.height(17.dp))
                }
            }
        }
    }

    // This is composed after the Scaffold, so while searchDetailState is loading, the centred
    // animation sits over the full screen content.
    if (viewModel.searchDetailState.value.isLoading) {
        // Fullscreen overlay
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Loading animation
            DialogUtils.LoadingLottie()
        }
    }

    // Each of the three error dialogs gets the appError of one state: detail, approve or search.
    // All three use the same removeError callback when dismissed.
    DialogUtils.ErrorDialogV2(
        appError = viewModel.searchDetailState.value.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )

    //approve loading
    DialogUtils.LoadingDialogV2(viewModel.approveLabelState.value.isLoading, onDialogDismiss = { })
    //approve error
    DialogUtils.ErrorDialogV2(
        appError = viewModel.approveLabelState.value.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )

    //search loading
    DialogUtils.LoadingDialogV2(viewModel.searchResultState.value.isLoading, onDialogDismiss = { })

    //search error
    DialogUtils.ErrorDialogV2(
        appError = viewModel.searchResultState.value.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )


    // The dialog is composed only while weightShow is true. The dialog's own dismiss and Done both
    // set the flag back to false.
    if (weightShow.value)
        weightDialog(weightShow, navController, viewModel)


    // Success is shown only when the view model reports success and the approve result is present.
    // The flag is copied into local state only when either value changes, so closing the dialog
    // hides it until then.
    LaunchedEffect(viewModel.isSuccess.value, viewModel.approveLabelState.value.searchResult) {
        if (viewModel.isSuccess.value && viewModel.approveLabelState.value.searchResult != null) {
            successShow.value = true
        }
    }

    // successShow stays true until one of the dialog's two buttons, or a dismiss request, sets it
    // to false.
    if (successShow.value) {
        SuccessfulDialog(
            successShow,
            navController,
            viewModel,
            ViewUtil(context).getString(context, R.string.success_receive)
        )
    }
}

/******************** Success Dialog Composable **************************************************************/

@Composable
fun SuccessfulDialog(
    show: MutableState<Boolean>,
    navController: NavController,
    viewModel: SearchDetailViewModel,
    message: String,
) {
    val context = LocalContext.current
    // Keying remember on show means the dismiss lambda is rebuilt only if a different MutableState
    // is passed in. Dismissing only hides the dialog and does not navigate.
    AlertDialog(
        onDismissRequest = remember(show) { { show.value = false } },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 8.dp, 12.dp, 8.dp), // Padding around the buttons
                horizontalArrangement = Arrangement.Center, // Centers the buttons horizontally
                verticalAlignment = Alignment.Top // Aligns items to the top
            ) {

                // Both buttons share this green border and sit centred with 8dp between them.
                val stroke = BorderStroke(1.dp, green_btn)

                // OK closes the dialog and leaves the screen by popping the back stack.
                TextButton(
                    onClick = {
                        show.value = false
                        navController.popBackStack()
                    },
                    border = stroke
                ) {
                    Text(ViewUtil(context).getString(context, "OK"))
                }

                Spacer(modifier = Modifier.width(8.dp)) // Space between

                // Detail closes the dialog and runs the same search as the first launch again,
                // reloading the label with its new state while staying on the screen.
                TextButton(

                    onClick = {
                        show.value = false
                        viewModel.searchTrackingCode(viewModel.trackingCode)
                    },
                    border = stroke
                ) {
                    Text(ViewUtil(context).getString(context, "Detail"))
                }
            }
        },
        text = {
            Text(
                text = ViewUtil(context).getString(
                    context,
                    message
                ), color = green_btn, fontSize = 16.sp
            )
        }
    )
}

/******************** Top Bar Composable *********************************************************************/
@Composable
fun SearchDetailTopbar(title: String, navController: NavController, flight: Boolean) {
    val context = LocalContext.current
    // The title text goes through ViewUtil.getString. The caller passes "-" while there is no
    // search result. The 20dp end padding shifts the centred title left inside the title slot.
    TopAppBar(
        title = {

            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp, 0.dp, 20.dp, 0.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(ViewUtil(context).getString(context, title), color = white)
            }
        },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                // The back arrow does the same as Cancel: it pops the back stack without any view
                // model call.
                Icon(Icons.Default.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {


        },
        backgroundColor = blue_topbar,
        contentColor = white,
        elevation = 0.dp
    )
}

/**
 * This draws a labelled value row. Only the value and its edit icon are clickable; the title is
 * not. When underLine is true, which is the default, a 12dp gap and a dotted 1dp line follow the
 * row.
 */
@Composable
fun weightSection(title: String, value: String, underLine: Boolean = true, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 0.dp, 12.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = ViewUtil(context).getString(context, title),
                fontSize = 16.sp,
            )

            Row(
                modifier = Modifier
                    .clickable(onClick = { onClick() })
            ) {
                Text(
                    text = ViewUtil(context).getString(context, value),
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.width(5.dp))

                Icon(
                    painterResource(R.drawable.edit),
                    contentDescription = "",
                    modifier = Modifier.height(24.dp)
                )
            }

        }

        if (underLine) {
            Spacer(modifier = Modifier.height(12.dp))

            // The dotted look comes from drawing the half-transparent black background through
            // DottedShape with a 4dp step, rather than as a solid 1dp bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 0.dp, 12.dp, 0.dp)
                    .height(1.dp)
                    .background(
                        color = black.copy(alpha = 0.5f),
                        shape = DottedShape(step = 4.dp) // Use dots instead of dashes
                    )
            )
        }

    }
}

/******************** Weight Dialog ***************************************************************************/
@Composable
fun weightDialog(
    show: MutableState<Boolean>,
    navController: NavController,
    viewModel: SearchDetailViewModel
) {
    val context = LocalContext.current
    // This is read on each composition of the dialog. The TextField shows value.text, so typed
    // characters appear only after onWeightEnter updates weightState.
    val value = viewModel.weightState.value

    val keyboardController = LocalSoftwareKeyboardController.current

    AlertDialog(
        onDismissRequest = remember(show) { { show.value = false } },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 0.dp, 12.dp, 20.dp), // Padding around the buttons
                horizontalArrangement = Arrangement.Center, // Centers the buttons horizontally
                verticalAlignment = Alignment.Top // Aligns items to the top
            ) {
                // Done commits the text currently shown, through changeWeight, and closes the
                // dialog. If changeWeight sets an error in weightState, the screen's error check
                // reopens the dialog. A dismiss request instead closes the dialog without calling
                // changeWeight.
                TextButton(
                    onClick = {
                        viewModel.changeWeight(value.text)
                        show.value = false
                    }, modifier =
                    Modifier.background(
                        color = primary_color, shape = RoundedCornerShape(10.dp)
                    )
                ) {
                    Text(ViewUtil(context).getString(context, "Done"), color = white)
                }
            }
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    ViewUtil(context).getString(context, "ပစ္စည်းအလေးချိန် ထည့်သွင်းမည်"),
                    color = black,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                // KeyboardType.Number only asks the input method for a numeric keyboard and does
                // not filter the text. The IME Done action only hides the keyboard and does not
                // commit the weight; only the Done button commits.
                TextField(
                    value = value.text,
                    onValueChange = { viewModel.onWeightEnter(it) },
                    placeholder = { Text(ViewUtil(context).getString(context, "0")) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                            { keyboardController?.hide() }
                        }
                    ),
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = white_pale,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                // The error shown here is the same weightState error that the screen displays
                // under the weight row, in a larger 14sp size.
                if (value.error.isNotEmpty()) {
                    Text(
                        ViewUtil(context).getString(context, value.error),
                        color = primary_color,
                        fontSize = 14.sp
                    )
                }
            }
        }
    )


}
