/*
 * Shows a label's tracking code and destination and lets the user mark it delivered, either to the
 * addressee on the first tab or to another person whose name and phone are typed on the second.
 * HelpScanDetailScreen chooses the form from the index that TabsTest reports, and sets the view
 * model's statusChange before drawing that form. Each form's button ends in ReceiverClick, which
 * either shows a toast or builds a Gson JSON meta string and calls deliveredEmergencyLabel.
 * ReceiverOtherClick runs validation first and passes the typed name and phone along. The view
 * model's isDelSuccess and delEmergencyState then drive the success, loading and error dialogs,
 * and OK on the success dialog pops the back stack.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.google.gson.Gson
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.EmergencyDeliverLabelModel
import com.za.epost.manager.domain.models.ReceiverInfo
import com.za.epost.manager.domain.models.ReplacemanInfo
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.login.CODClearanceState
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * The dialogs are composed after the Scaffold, so they sit above the tab content. They are driven
 * only by view model state, and authExpired is passed through to the error dialog.
 */
@Composable
fun HelpScanDetailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: HelpScanDetailViewModel = hiltViewModel()
) {

    // The success dialog keeps its own flag, which SuccessDialog clears on dismiss or OK. It uses
    // remember rather than rememberSaveable, so the flag does not survive a configuration change.
    val showSuccess = remember { mutableStateOf(false) }
    Scaffold(
        topBar = { TopBarWithBackArrow("\u1019\u103c\u1031\u1015\u103c\u1004\u103a\u1001\u103b\u1031\u102c \u101c\u1000\u103a\u1001\u1036\u101b\u1014\u103a", navController = navController) },
        content = {

            val selectedIndex = remember { mutableStateOf(0) }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // onTap receives the tapped index after TabsTest has already updated its own
                // highlight.
                TabsTest(onTap = {
                    selectedIndex.value = it
                })
                // Index 0 is the addressee form. Any other index, which can only be 1 with the two
                // tabs TabsTest builds, is the other-person form.
                if (selectedIndex.value == 0) {
                    // This runs on every recomposition while the first tab is shown, not only when
                    // the tab changes, so it must be safe to set repeatedly with the same value.
                    model.statusChange = "owner"
                    ReceiverScreen(model)
                } else {
                    // This is the same per-recomposition assignment as the first tab, with
                    // "replace" paired with the other-person form.
                    model.statusChange = "replace"
                    ReceiverOtherScreen(model)
                }
            }
        }
    )

    // Once isDelSuccess reads true, the dialog flag is raised here. Only SuccessDialog lowers it.
    if ((model.isDelSuccess).value){
        showSuccess.value=true
    }
    if (showSuccess.value){
        SuccessDialog(showSuccess, navController, "\u101c\u1000\u103a\u1001\u1036\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a")
    }

    //Loading Dialog
    if ((model.delEmergencyState.value as CODClearanceState).isLoading) {
        // The dismiss lambda is empty, so the loading dialog stays until isLoading turns false.
        DialogUtils.LoadingDialogV2((model.delEmergencyState.value as CODClearanceState).isLoading) { //not able to cancel now
        }
    }
    // This is called on every composition with the current appError, whatever its value.
    // Dismissing the dialog hands control to model.removeError. The cast to CODClearanceState is
    // repeated at each read and throws ClassCastException if the state holds another type.
    DialogUtils.ErrorDialogV2(appError = (model.delEmergencyState.value as CODClearanceState).appError, authExpired = authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )

}

/**
 * AlertDialog with a single green OK button. A back press or an outside tap only hides the dialog,
 * while OK also leaves the screen through SuccessDialogOkClick.
 */
@Composable
fun SuccessDialog(show: MutableState<Boolean>, navController: NavController, message: String) {
    AlertDialog(
        onDismissRequest = {
            show.value = false
        }, buttons = {
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(
                    onClick = { SuccessDialogOkClick(show, navController) },
                    modifier = Modifier.background(
                        green_btn,
                        shape = RoundedCornerShape(10.dp)
                    )
                ) { SuccessButtonLabel() }
            }
        }, text = {
            Text(message)
        }
    )

}

/**
 * Two fixed tabs. The indicator is replaced by an empty lambda, so the background colour is the
 * only mark of selection: green_btn for the selected tab and gray_btn for the rest. The index is
 * held with remember, so it returns to 0 whenever this composable leaves composition.
 */
@Composable
fun TabsTest(onTap: (Int) -> Unit) {
    val selectedIndex = remember { mutableStateOf(0) }
    val list = listOf("\u1000\u102d\u102f\u101a\u103a\u1010\u102d\u102f\u1004\u103a", "\u1000\u102d\u102f\u101a\u103a\u1005\u102c\u1038")
    val context = LocalContext.current
    TabRow(selectedTabIndex = selectedIndex.value, indicator = {}) {
        list.forEachIndexed { index, s ->
            val color = if(selectedIndex.value == index) green_btn else gray_btn
            Tab(
                modifier = Modifier.background(color),
                selected = selectedIndex.value == index,
                onClick = { TabClick(index, onTap, selectedIndex) },
                text = { TabLabel(title = s) }
            )
        }
    }
}

/**
 * The addressee form. The three nullable locals are never assigned, so ReceiverClick always falls
 * back to the destination name and phone. The button can be tapped whatever colour it shows, and
 * ReceiverClick repeats the acceptId and status check itself.
 */
@Composable
fun ReceiverScreen(viewModel: HelpScanDetailViewModel) {
    val context = LocalContext.current
    // This is empty unless the status is "delivered", and it is only displayed inside the matching
    // branch below.
    val message =if (viewModel.status == "delivered") "\u1001\u103b\u1031\u102c\u1015\u1031\u1038\u101d\u1031\u1015\u103c\u102e\u1038\u101e\u102c\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a" else ""
    var receiversInfo: ReceiverInfo? = null
    var replacemanInfo: ReplacemanInfo? = null
    var metaStr:String? = null

    Card(
        modifier = Modifier.padding(12.dp, 12.dp), elevation = 5.dp,
    ) {
        Column(
            modifier = Modifier.padding(12.dp, 12.dp)
        ) {
            //Delivery status
            if (viewModel.acceptId != "1"){
                Text(
                    text = "\u101e\u1004\u103a\u1037\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u1021\u1014\u1031\u1016\u103c\u1004\u103a\u1037 \u1024\u1001\u103b\u1031\u102c\u1021\u102c\u1038 \u1015\u1031\u1038\u101d\u1031\u104d\u1019\u101b\u1015\u102b",
                    color = primary_color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (viewModel.status =="delivered"){
                Text(
                    text = message,
                    color = primary_color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(
                text = viewModel.trackingCode, color = primary_color, fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = viewModel.destName, color = black, fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))


            // The button is right-aligned in a 150dp box.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.width(150.dp), contentAlignment = Alignment.TopStart) {
                    // The colour signals whether a tap will send anything. For example, acceptId
                    // "1" with status "delivered" gives gray, acceptId "0" gives gray whatever the
                    // status, and acceptId "1" with any other status gives primary_color.
                    ColorButton("\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1019\u100a\u103a",
                        color = if (viewModel.status != "delivered" && viewModel.acceptId =="1") primary_color else gray_btn) {
                        ReceiverClick(viewModel,context, receiversInfo, replacemanInfo, metaStr)
                    }
                }
            }
        }
    }

}

/**
 * The other-person form has two cards. The first holds name and phone fields tied to the view
 * model's TextFieldState values. The second repeats the label details and the deliver button,
 * whose tap goes through ReceiverOtherClick so the typed values reach ReceiverClick.
 */
@Composable
fun ReceiverOtherScreen(viewModel:HelpScanDetailViewModel ) {
    val context = LocalContext.current
    // These are snapshots read at each composition. Typing calls onReceiverNameEnter and
    // onReceiverPhoneEnter, and the states the view model produces come back through these reads.
    val receiverNameState=viewModel.otherReceivcerNameState.value
    val receiverPhoneState=viewModel.receiverPhoneState.value

    val message =if (viewModel.status == "delivered") ViewUtil(context).getString(context, "\u1001\u103b\u1031\u102c\u1015\u1031\u1038\u101d\u1031\u1015\u103c\u102e\u1038\u101e\u102c\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a") else ""
    var receiversInfo: ReceiverInfo? = null
    var replacemanInfo: ReplacemanInfo? = null
    var metaStr:String? = null

    // Both cards have fixed heights, 150dp here and 180dp below, so extra content in them would be
    // clipped rather than grow the card.
    Card(
        modifier = Modifier
            .padding(12.dp, 12.dp)
            .height(150.dp), elevation = 5.dp,
    ) {
        Column(
            modifier = Modifier
        ) {
            //Receivers name
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "\u101c\u1000\u103a\u1001\u1036\u101e\u1030 \u1021\u1019\u100a\u103a"),
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .width(110.dp)
                )
                ReceiverOtherTextField(receiverNameState) { name ->
                    viewModel.onReceiverNameEnter(
                        name
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            //phone input
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a"),
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .width(110.dp)
                )
                ReceiverOtherTextField(receiverPhoneState) { phone ->
                    viewModel.onReceiverPhoneEnter(
                        phone
                    )
                }
            }



        }
    }
    // This spacer and the second card are emitted straight into the caller's Column, below the
    // first card.
    Spacer(modifier = Modifier.height(5.dp))
    Card(
        modifier = Modifier
            .padding(12.dp, 12.dp)
            .height(180.dp), elevation = 5.dp,
    ) {
        Column(
            modifier = Modifier.padding(12.dp, 12.dp)
        ) {

            //Delivery status
            if (viewModel.acceptId != "1"){
                Text(
                    text = ViewUtil(context).getString(context, "\u101e\u1004\u103a\u1037\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u1021\u1014\u1031\u1016\u103c\u1004\u103a\u1037 \u1024\u1001\u103b\u1031\u102c\u1021\u102c\u1038 \u1015\u1031\u1038\u101d\u1031\u104d\u1019\u101b\u1015\u102b"),
                    color = primary_color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (viewModel.status =="delivered") {
                Text(
                    text = ViewUtil(context).getString(context, message),
                    color = primary_color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(
                text = ViewUtil(context).getString(context, viewModel.trackingCode), color = primary_color, fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = ViewUtil(context).getString(context, viewModel.destName), color = black, fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.width(150.dp), contentAlignment = Alignment.TopStart) {
                    ColorButton("\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1019\u100a\u103a",
                        color = if (viewModel.status != "delivered" && viewModel.acceptId =="1") primary_color else gray_btn) {
                        // The null locals let ReceiverOtherClick substitute the typed name and
                        // phone.
                        ReceiverOtherClick(viewModel,context, receiversInfo, replacemanInfo, metaStr)
                    }
                }
            }
        }
    }

}

/**
 * The field keeps its own text in rememberSaveable, seeded from textState.text only on first
 * composition. Later changes to textState.text do not overwrite what is shown, except through the
 * clear flag. Each edit updates the local text and forwards the new value to onTextChange.
 */
@Composable
fun ReceiverOtherTextField(
    textState: TextFieldState,
    onTextChange: (String) -> Unit,
) {

    val context= LocalContext.current

    var text by rememberSaveable {
        mutableStateOf(textState.text)
    }

    // reset the local input when the state asks for it
    if(textState.clear){
        // The effect is keyed on Unit, so it runs once each time this if-branch enters
        // composition. It does not repeat while clear stays true, but runs again if clear goes
        // false and then true.
        LaunchedEffect(Unit) {
            text = ""
        }
    }

    // The field displays the local text after it passes through ViewUtil.getString, while
    // onValueChange receives the raw edited string.
    TextField(value = ViewUtil(context=context).getString(context,text), onValueChange = {
        text = it
        onTextChange(it)
    },
        modifier = Modifier
            .padding(end = 10.dp)
            .height(48.dp),
        textStyle = TextStyle(fontSize = 12.5.sp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Gray,
            unfocusedIndicatorColor = Color.Gray,
        )
    )

    // When the state carries an error, a 12dp spacer is added below the field and the error text
    // is shown as a short toast.
    if (textState.error.isNotEmpty()) {
        Spacer(modifier = Modifier.height(12.dp))
        Toast.makeText(LocalContext.current, textState.error, Toast.LENGTH_SHORT).show()
    }

}

/**
 * The dialog is hidden first, then one destination is popped, which returns to the screen that
 * opened this one.
 */
fun SuccessDialogOkClick(show: MutableState<Boolean>, navController: NavController) {
    show.value = false
    navController.popBackStack()
}

@Composable
fun SuccessButtonLabel() {
    Text(text = "OK", color = white)
}

/**
 * The tab row's own index is updated first, so its colours change, and then the screen is told
 * which form to draw.
 */
fun TabClick(index: Int, onTap: (Int) -> Unit, selectedIndex: MutableState<Int>) {
    selectedIndex.value = index
    onTap(index)
}

/**
 * The title is passed through ViewUtil.getString before it is drawn in white at 16sp.
 */
@Composable
fun TabLabel(title: String) {
    val context = LocalContext.current
    Text(text = ViewUtil(context).getString(context, title), color = white, fontSize = 16.sp)
}

/**
 * Marks the label delivered in one step, to the addressee (meta from the destination name and
 * phone) unless another receiver or meta is given.
 */
fun ReceiverClick(
    viewModel: HelpScanDetailViewModel,
    context: Context,
    receiversInfo: ReceiverInfo?,
    replacemanInfo: ReplacemanInfo?,
    metaStr: String?
) {
    // A label that is not accepted, or is already delivered, only gets a toast and no request. The
    // status check picks the message first. For example, acceptId "0" with status "delivered"
    // shows the delivered message, while acceptId "0" with any other status shows the other one.
    if (viewModel.acceptId != "1" || viewModel.status == "delivered") {
        val message = if (viewModel.status == "delivered") "\u1001\u103b\u1031\u102c\u1015\u1031\u1038\u101d\u1031\u1015\u103c\u102e\u1038\u101e\u102c\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a" else "\u101e\u1004\u103a\u1037\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u1021\u1014\u1031\u1016\u103c\u1004\u103a\u1037 \u1024\u1001\u103b\u1031\u102c\u1021\u102c\u1038 \u1015\u1031\u1038\u101d\u1031\u104d\u1019\u101b\u1015\u102b"
        Toast.makeText(context, ViewUtil(context).getString(context, message), Toast.LENGTH_SHORT).show()
        return
    }
    // Meta is chosen in this order: metaStr as given, otherwise replacemanInfo, otherwise a
    // ReplacemanInfo wrapping receiversInfo, otherwise a ReceiverInfo built from destName and
    // destPhone. For example, with all three null, the JSON of
    // ReplacemanInfo(ReceiverInfo(destName, destPhone)) is sent.
    val meta = metaStr ?: Gson().toJson(
        replacemanInfo ?: ReplacemanInfo(receiversInfo ?: ReceiverInfo(viewModel.destName, viewModel.destPhone))
    )
    // The request carries a one-element status list and the meta string. Its outcome comes back to
    // the screen through isDelSuccess and delEmergencyState.
    viewModel.deliveredEmergencyLabel(
        viewModel.labelId.toInt(),
        EmergencyDeliverLabelModel(arrayListOf("delivered"), false, meta)
    )
}

/**
 * Same as ReceiverClick, to the other person whose name and phone were typed; nothing is sent
 * until both are filled.
 */
fun ReceiverOtherClick(
    viewModel: HelpScanDetailViewModel,
    context: Context,
    receiversInfo: ReceiverInfo?,
    replacemanInfo: ReplacemanInfo?,
    metaStr: String?
) {
    // validate must run before validated is read, because the check reads the flag and does not
    // compute it. A failed check returns silently here, and any message comes from the text
    // fields' error toasts.
    viewModel.validate()
    if (!viewModel.validated.value) return
    // The typed name and phone become the ReceiverInfo unless the caller supplied one.
    // ReceiverClick's acceptId and status guard still applies after validation passes.
    ReceiverClick(
        viewModel,
        context,
        receiversInfo ?: ReceiverInfo(viewModel.otherReceivcerNameState.value.text, viewModel.receiverPhoneState.value.text),
        replacemanInfo,
        metaStr
    )
}
