/*
 * Builds the screen for sending a return label back. A two-part selector switches between a card
 * with the sender's name, phone and address and a form for someone receiving on the sender's
 * behalf. Below it sit a signature pad and Clear and Ok buttons. Ok either raises a warning dialog
 * when the pad has no signature, or hands the pad, the view model and the screen's warning states
 * to SignatureSubmitAction. Results come back through viewModel.sendState: isLoading shows a
 * loading animation, a non-null returnDetail leaves a result for the previous screen and pops, and
 * appError feeds an error dialog.
 */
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
import kotlin.jvm.internal.Ref

import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import android.util.Log
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.primary_color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.za.epost.manager.presentation.ui.theme.Neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.White
import com.za.epost.manager.presentation.ui.theme.White_pale
import androidx.compose.ui.window.Dialog

/**
 * Screen entry point. The view model comes from Hilt unless one is passed in. authuExpired is only
 * handed to the error dialog's auth-expiry callback.
 */
@Composable
fun SentbacktoCustomer(navController: NavController, authuExpired: () -> Unit, viewModel: SentbacktoCustomerViewModel = hiltViewModel()) {
    // These four locals are plain vars, not remembered state, so each composition starts them at
    // null. They are only read when Ok wraps them into references for SignatureSubmitAction.
    var sendersourceReturn: SenderSourceReturn? = null
    var senderReturn: SenderReturn? = null
    var sourceJson: String? = null
    var signatureMultiPart: MultipartBody.Part? = null
    val context = LocalContext.current
    // Both the MutableState object and a delegated var are kept. The delegates let the buttons and
    // dialog read and write them directly, and the raw states can be passed on so the action
    // writes the same dialog state.
    val warnTextState = remember { mutableStateOf("") }
    var warnText by warnTextState
    val showWarnDialogState = remember { mutableStateOf(false) }
    var showWarnDialog by showWarnDialogState
    // Read from the view model on each composition and shown as the top bar title beside the back
    // arrow.
    var trackingCode = viewModel.tracking_code

    // The resolved prompt string serves as the hint's first value and as the value restored when
    // the pad is cleared.
    var receiverSignText = stringResource(R.string.receiver_sign)
    // Filled when the pad calls onReady. While it is null, Clear does nothing and Ok treats the
    // pad as empty.
    var signature: SignaturePadAdapter? = null
    // Remembered, so the hint survives recomposition. It becomes an empty string once a stroke
    // starts and returns to the prompt on clear.
    var signText by remember { mutableStateOf(receiverSignText) }
    // 0 shows the sender card and 1 shows the on-behalf form. It changes only through
    // AcceptTwoColorBox's onChange.
    var selectedIndex by remember { mutableStateOf(0) }
    // The Scaffold's content padding is applied to the outer column, so the content starts below
    // the top bar.
    Scaffold(topBar = { TopBarWithBackArrow(trackingCode, navController)}) {
        // The two inner columns split the height by weight 1.7 to 0.3. Out of a 2.0 total, the
        // scrolling top part gets 85% and the button area gets 15%.
        Column(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            //Top part
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1.7f)
                .verticalScroll(rememberScrollState())) {
                // The callback copies the tapped half's index into this screen's selectedIndex.
                // That recomposes the when below it.
                AcceptTwoColorBox { selectedIndex = it }
                // Any index other than 0 or 1 shows neither section. The selector only ever sends
                // 0 or 1.
                when(selectedIndex){
                    0 -> SendbackCardSection(viewModel.sender_name, viewModel.sender_phone, viewModel.sender_address)
                    1 -> OnBehalfOf(viewModel)
                }
                //Signature
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The heading above the pad uses the receiver-sign resource id directly. It is
                    // separate from the hint text inside the pad.
                    Text(text = ViewUtil(context).getString(context, R.string.receiver_sign), modifier = Modifier.fillMaxWidth(), fontSize = 14.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(10.dp))
                    // The 220dp box applies background, border and clip with the same 10dp corner
                    // radius, so the pad's drawing is cut to the rounded outline.
                    Box(modifier = Modifier
                        .height(220.dp)
                        .background(color = white, shape = RoundedCornerShape(10.dp))
                        .border(width = 1.dp, color = white_pale, shape = RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .padding(start = 18.dp, top = 5.dp, end = 18.dp), contentAlignment = Alignment.Center) {
                        // With clearOnDoubleClick, a double tap clears the pad. onClear then puts
                        // the hint back, matching what the Clear button does.
                        SignaturePadView(
                            clearOnDoubleClick = true,
                            onReady = { signature = it },
                            onStartSigning = { signText = "" },
                            onClear = { signText = receiverSignText },
                        )
                        // The hint is drawn over the pad in the same centred box. Because
                        // onStartSigning empties signText, the hint disappears as soon as the user
                        // begins to sign.
                        Text(text = ViewUtil(context).getString(context,signText), color = greyTextField, fontSize = 14.sp)
                    }
                }
            }
            //Button part
            Column(modifier = Modifier
                .weight(.3f)
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp), verticalArrangement = Arrangement.Bottom) {
                // Both buttons have a fixed 180dp width plus a 10dp gap, so the row needs 370dp.
                // Clear calls signature?.clear(), which goes through the pad's onClear and
                // restores the hint.
                Row(modifier = Modifier) {
                    //Clear signature
                    Button(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .width(180.dp)
                        .height(50.dp),colors = ButtonDefaults.buttonColors(gray_btn),
                        onClick = {
                            signature?.clear()
                        }) {
                        // Label is a fixed literal passed through ViewUtil.getString with the
                        // context, like the other literals on this screen.
                        Text(text = ViewUtil(context).getString(context, "Clear"))
                    }

                    // Keeps the 10dp gap between Clear and Ok.
                    Spacer(modifier = Modifier.width(10.dp))
                    //Ok
                    Button(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .width(180.dp)
                        .height(50.dp), colors = ButtonDefaults.buttonColors(green_btn),
                        onClick = {
                            if (signature?.isEmpty != false) {
                                // This branch runs when signature is null (null != false is true)
                                // or the pad has no strokes. The dialog then shows signText, which
                                // is the receiver-sign prompt unless a stroke has started and set
                                // it to an empty string.
                                warnText = signText
                                showWarnDialog = true
                            } else {
                            //call API here
                            // SignatureSubmitAction saves the signature and sends the return to
                            // the sender, or to the person receiving on the sender's behalf.
                            SignatureSubmitAction(
                                context,
                                Ref.ObjectRef<SignaturePadAdapter?>().apply { element = signature },
                                Ref.ObjectRef<MultipartBody.Part?>().apply { element = signatureMultiPart },
                                viewModel,
                                Ref.ObjectRef<SenderReturn?>().apply { element = senderReturn },
                                Ref.ObjectRef<SenderSourceReturn?>().apply { element = sendersourceReturn },
                                Ref.ObjectRef<String?>().apply { element = sourceJson },
                                mutableStateOf(signText),
                                warnTextState,
                                showWarnDialogState,
                                mutableStateOf(selectedIndex)
                            ).invoke()
                            }
                        }) {
                        // Ok's label goes through the same ViewUtil lookup as Clear.
                        Text(text = ViewUtil(context).getString(context, "Ok"))
                    }
                }
            }
        }
        // The dialog is always composed here, but ShowWarnDialog renders nothing until
        // showWarnDialog is true. Dismissing it resets that flag, so the next empty-pad press can
        // show it again.
        ShowWarnDialog(text = ViewUtil(context).getString(context, warnText), showWarnDialog, navController = navController, onDialogDismiss = { showWarnDialog = false } )
    }

    // Shown only while sendState reports loading. The lottie animation is centred in a full-size
    // box.
    if (viewModel.sendState.value.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // LaunchedEffect is keyed on Unit, so the toast and navigation run once while returnDetail
    // stays non-null, not on every recomposition.
    if (viewModel.sendState.value.returnDetail != null) {
        LaunchedEffect(Unit) {
            Toast.makeText(context, "Saved Successfully", Toast.LENGTH_LONG)
                .show()
            // The result is written to the previous back stack entry's savedStateHandle before
            // popping. That way the key "success" holds "send" when that screen resumes.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "success",
                "send"
            )
            navController.popBackStack()
        }
    }

    // The error dialog gets appError and the auth-expiry callback. Its trailing lambda clears the
    // error in the view model through removeError.
    DialogUtils.ErrorDialogV2(viewModel.sendState.value.appError, { authuExpired() }) {
        viewModel.removeError()
    }
}

// Two-segment selector box: shows two labelled halves, tints the selected half
// and reports the selected index through the callback.
@Composable
fun AcceptTwoColorBox(
    onChange: (Int) ->
    Unit
) {

    // Context is used only for the ViewUtil label lookups.
    val context = LocalContext.current
    // Starts at 0 regardless of the screen's own index. The two match only because both start at
    // 0, and the screen learns of changes only through onChange.
    var selectedIndex by remember { mutableStateOf(0) } // 0 = Left, 1 = Right



    // The outer box and the inner box both use a fixed 56dp height. The row of two equal-weight
    // halves fills it.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        val boxHeight = 56.dp

        Box(
            modifier = Modifier
                .height(boxHeight)
                .align(Alignment.Center)
                .background(white)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Left side
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // Local state is set before onChange, so the highlight and the
                            // screen's index change together. Tapping the half that is already
                            // selected still calls onChange with the same index.
                            selectedIndex = 0
                            onChange(selectedIndex)
                        }
                        .background(
                            if (selectedIndex == 0) green_btn else gray_btn
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Label is a fixed literal passed through ViewUtil.getString.
                    Text(
                        text = ViewUtil(context).getString(context, "ကိုယ်တိုင်"),
                        modifier = Modifier,
                        color = white,
                        textAlign = TextAlign.Center
                    )
                }

                // Right side
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // Same order as the left half: store 1 locally, then report it. The
                            // right half then turns green and the left half turns gray.
                            selectedIndex = 1
                            onChange(selectedIndex)
                        }
                        .background(
                            if (selectedIndex == 1) green_btn else gray_btn
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Label is a fixed literal passed through ViewUtil.getString.
                    Text(
                        text = ViewUtil(context).getString(context, "ကိုယ်စား"),
                        modifier = Modifier,
                        color = white,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }



}

// Reads the selected index held by AcceptTwoColorBox's state.
private fun acceptTwoColorBoxIndex(state: MutableState<Int>): Int {
    // Returns the stored value as is. There is no range check, so any Int comes back.
    return state.value
}
// Writes the selected index held by AcceptTwoColorBox's state.
private fun setAcceptTwoColorBoxIndex(state: MutableState<Int>, id: Int) {
    // run yields the Unit from the assignment, so the function returns Unit. Any id is stored
    // without limiting it to 0 or 1.
    return run { state.value = id }
}
/**
 * Form for the on-behalf receiver: name, phone and NRC rows. Each row has a label on the left and
 * a text field with an optional error line on the right, split evenly by weight.
 */
@Composable
fun OnBehalfOf(viewModel: SentbacktoCustomerViewModel){
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // These three state values are read here only for their error text. Reading them during
    // composition makes the error lines update when the view model changes them.
    val name = viewModel.onBehalfOf_name.value
    val phone= viewModel.onBehalfOf_phone.value
    val nrc = viewModel.onBehalfOf_nrc_no.value
    // The background follows the system dark theme, but the field text colour is fixed to black in
    // both themes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = if (isSystemInDarkTheme()) neutral_black_dark else white)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Row label is a fixed literal passed through ViewUtil.getString.
                Text(
                    modifier = Modifier.weight(1f),
                    text = ViewUtil(context)
                        .getString(context, "လက်ခံသူအမည်")
                )
                // The 5dp gap sits between the label and the field column here and in the NRC row.
                // In the phone row it sits inside the field column instead.
                Spacer(modifier = Modifier.width(5.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The field shows viewModel.name. The change handler writes that property
                    // first, then calls onBehalfOfNameEnter. The error line below reads
                    // onBehalfOf_name, not name.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.name,
                        onValueChange = {
                            viewModel.name = it
                            viewModel.onBehalfOfNameEnter(it)
                            Log.d("name >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        placeholder = {
                            Text(
                                text = ViewUtil(context)
                                    .getString(context, "အမည်")
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = black,
                            focusedLabelColor = black
                        )
                    )
                    // The error line appears only for a non-empty error string. An empty string
                    // hides it.
                    if (name.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_name.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // 8dp gap between the name and phone rows.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row label is a fixed literal passed through ViewUtil.getString.
                Text(
                    modifier = Modifier.weight(1f),

                    text = ViewUtil(context)
                        .getString(context, "ဖုန်းနံပါတ်"),
                )
                Column(modifier = Modifier.weight(1f)) {
                    // This spacer is in a vertical column, so its 5dp width does not separate the
                    // label from the field the way the other rows' spacers do.
                    Spacer(
                        modifier = Modifier.width(5.dp)
                    )
                    // Same pattern as the name field. viewModel.phone is written, then
                    // onBehalfOfphoneEnter is called, and errors come from onBehalfOf_phone.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.phone,
                        onValueChange = {
                            viewModel.phone = it
                            viewModel.onBehalfOfphoneEnter(it)
                            Log.d("phone >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        placeholder = { Text(text = ViewUtil(context)
                            .getString(context, "ဖုန်းနံပါတ်"))},
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = black,
                            focusedLabelColor = black
                        )
                    )
                    // Hidden when onBehalfOf_phone's error is empty.
                    if (phone.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_phone.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // 8dp gap between the phone and NRC rows.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    modifier = Modifier.weight(1f),
                    text = ViewUtil(context)
                        .getString(context, "မှတ်ပုံတင်နံပါတ်")
                )
                Spacer(modifier = Modifier.width(5.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Same write-then-notify pattern through viewModel.nrc and onBehalfOfNRCEnter.
                    // Unlike the other two fields, it has no placeholder, and its focus colours
                    // use Color.Black.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.nrc,
                        onValueChange = {
                            viewModel.nrc = it
                            viewModel.onBehalfOfNRCEnter(it)
                            Log.d("nrc >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = Color.Black,
                            focusedLabelColor = Color.Black
                        )
                    )
                    // Hidden when onBehalfOf_nrc_no's error is empty.
                    if (nrc.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_nrc_no.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

}

/**
 * Card for sending back to the sender. A fixed icon box sits at the left and the name, phone and
 * address text sits beside it. darkTheme defaults to the system setting and only picks the outer
 * background.
 */
@Composable
fun SendbackCardSection(name:String,phone:String,address:String,
                        darkTheme: Boolean=isSystemInDarkTheme()
){
    // Context is used only for the ViewUtil text lookups.
    var context= LocalContext.current
    //outer box
Box(Modifier
    .fillMaxWidth()
    .background(if (darkTheme) Neutral_black_dark else White)
    .padding(12.dp), contentAlignment = Alignment.CenterStart){

    //inner box
    Box(modifier = Modifier
        .width(90.dp)
        .align(Alignment.CenterStart)
        .background(White_pale)
    , contentAlignment = Alignment.Center){
        // The icon and its caption are stacked inside the 90dp-wide inner box. The image is fixed
        // at 70dp by 75dp.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Image(painter = painterResource(id = R.drawable.sender_icon),
                contentDescription ="",
                modifier= Modifier.size(70.dp,75.dp))
            Spacer(modifier = Modifier.height(8.dp))
            // Caption is a fixed literal passed through ViewUtil.getString.
            Text(text= ViewUtil(context).getString(context, "လိပ်စာရှင်"),fontSize = 14.sp)

        }

    }

    // The text column overlaps the icon box in the same parent Box. Its 100dp start padding clears
    // the 90dp icon box with a 10dp gap. Both are aligned CenterStart.
    Column(Modifier
        .padding(start = 100.dp)
        .fillMaxWidth()
        .align(Alignment.CenterStart),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.Start) {
        // Name and phone go through ViewUtil.getString as values, not resource ids. They are bold
        // at 16sp, and the address is regular at 14sp.
        Text(text= ViewUtil(context).getString(context, name),fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text= ViewUtil(context).getString(context, phone),fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text= ViewUtil(context).getString(context, address),fontSize = 14.sp)
    }

}
}

// Warning dialog for the return-label customer screen.
@Composable
fun ShowWarnDialog(
    text: String,
    show: Boolean,
    navController: NavController,
    onDialogDismiss: () -> Unit
) {
    // Nothing is composed while show is false.
    val context = LocalContext.current
    if (show) {
        // Tapping outside or pressing back calls onDialogDismiss, the same callback the button
        // uses. The caller's flag is therefore reset either way.
        Dialog(onDismissRequest = { onDialogDismiss() }) {
            // White rounded panel with 40dp top padding and 20dp on the other sides. The content
            // column sits inside it.
            BoxWithConstraints(
                modifier = Modifier
                    .background(
                        White,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .fillMaxWidth()
                    .padding(
                        top = 40.dp,
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    )
            ) {
                Column {
                    WarnDialogContent(
                        text = text,
                        onDialogDismiss = {
                            onDialogDismiss()
                        }
                    )
                }
            }
        }
    }

}

// Body of the warning dialog: the message and one button that closes it.
@Composable
fun WarnDialogContent(text: String, onDialogDismiss: () -> Unit) {
    // Message, a 20dp gap, then one full-width 50dp button whose click is the dismiss callback
    // itself.
    val context = LocalContext.current
    Text(text = text, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, fontSize = 16.sp)
    Spacer(modifier = Modifier.height(20.dp))
    Button(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .clip(RoundedCornerShape(10.dp)), colors = ButtonDefaults.buttonColors(green_btn),
        onClick = onDialogDismiss) {
        // The button label is a literal passed through ViewUtil.getString and drawn in white on
        // the green button.
        Text(text = ViewUtil(context).getString(context, "Ok"), color = white)
    }
}
