/*
 * Shows the detail of one label transfer, read from the view model's state: a title picked from
 * model.status, summary cards, the checked-label list and action buttons chosen by the data's
 * status. The QR button and the accept button both open "handover_qr_screen". When the screen is
 * composed again, a "labels" string from the saved state handle is checked with model.isCheck,
 * then sent to addLabel or addTransferLabel depending on requestCode. Two loading and error dialog
 * pairs follow exportState and state. Each error dialog calls model.removeError when dismissed.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.AnimatedFab
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_handover.composables.CheckLabelCard
import com.za.epost.manager.presentation.label_handover.composables.ChawCountCard
import com.za.epost.manager.presentation.label_handover.composables.ChawNoteCard
import com.za.epost.manager.presentation.label_handover.composables.ChawReceiverNameCard
import com.za.epost.manager.presentation.label_handover.composables.ChawTextBtn
import com.za.epost.manager.presentation.label_handover.composables.WeightCard
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@SuppressLint("UnrememberedMutableState", "StateFlowValueCalledInComposition")
@Composable
fun Transfer_StartDetailScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: Transfer_StartDetailViewModel = hiltViewModel()
) {

    // Opens the message dialog at the end of this function. Only the transfer button's else branch
    // sets it to true, and showDialog sets it back to false.
    val showDonebtn = remember {
        mutableStateOf(false)
    }

    // Set to 222 by the accept button before navigating. The LaunchedEffect below compares it with
    // 111 to route a scanned result.
    var requestCode by remember { mutableStateOf(0) }
    val checkLabelList = model.checkLabelList

    // Null when there is no current entry or handle. Otherwise it holds the "labels" value a later
    // screen put into this entry's saved state.
    val secondScreenResult = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("labels")?.observeAsState()

    val context = LocalContext.current
    // Read during composition. The floating button's onPress and its icon both use its isLoading.
    val screenState = model.state.value
    val title = remember {
        mutableStateOf("")
    }
    // Only the exact status "complete" gives the complete title. Any other value, null included,
    // gives the start title.
    if (model.status == "complete"){
        title.value = stringResource(id = R.string.transfer_complete_label)
    }else{
        title.value = stringResource(id = R.string.transfer_start_label)
    }

    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                title.value,
                navController,
            )
        },
        floatingActionButton = {
            AnimatedFab(
                onPress = {
                    if (!screenState.isLoading) {
                        // A tap while loading does nothing. The button is hidden whenever
                        // model.allCheck() returns true.
                        navController.navigate("handover_qr_screen")
                    }

                },
                visible = !model.allCheck()
            ) {
                // A spinner replaces the QR icon while the state is loading.
                if (screenState.isLoading)
                    CircularProgressIndicator(color = white)
                else
                    FaIcon(faIcon = FaIcons.Qrcode, tint = white)
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Until handoverStartDetailData.data is non-null, the column stays empty: no cards and
            // no buttons.
            val data = model.state.value.handoverStartDetailData?.data
            data?.let{

                // The weight of 1f lets the list take the remaining height, so the button column
                // below always stays on screen.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    item() {
                        // "export" adds the note card and "complete" adds the receiver and weight
                        // cards. The count card is shown for every status.
                        if (data.status == "export") {
                            ChawNoteCard()

                        }
                        if (data.status == "complete") {

                            // For completed data, receiver_info must be non-null, or the !! throws
                            // during composition.
                            val receiverName = data.receiver_info!!.handover_receiver_name.toString() ?: "-"

                            ChawReceiverNameCard(receiverName)

                            // The weight keeps its fraction; a missing weight shows "-".
                            val weightText = data.weight?.let { TextUtils.toMMNumber(it) } ?: "-"

                            WeightCard(weightText)
                        }
                        // The count and the cards below come from the same list. For example, 3
                        // entries give a count of 3 and three CheckLabelCards.
                        ChawCountCard(checkLabelList.size)

                    }
                    items(checkLabelList.size) { index ->
                        CheckLabelCard(checkLabelList[index])
                    }
                }

                Column() {
                    Spacer(modifier = Modifier.height(6.dp))
                    // Statuses other than export and complete get the accept button. Setting
                    // requestCode to 222 routes the next scanned result to addTransferLabel.
                    if(data.status!="export" && data.status!="complete") {
                        ChawTextBtn("ချောလက်ခံမည်", white, light_blue, black) {
                            requestCode = 222
                            navController.navigate("handover_qr_screen")
                        }
                        // label_codes must be non-null here. The export button needs more than one
                        // code: 2 codes show it, 1 hides it.
                        if(data.label_codes!!.size > 1) {
                            ChawTextBtn("လွှဲပြောင်းရန်ပြင်ဆင်မည်", green_btn, green_btn, white) {
                                model.exportHandOver()
                            }
                        }
                    }

                    // For export, the transfer button appears only once every label is accepted,
                    // for example 4 of 4. Both lists must be non-null.
                    if (data.status == "export" && data.accepted_labels_codes!!.size == data.label_codes!!.size ) {

                        // This excludes the 0-of-0 case, where the two sizes would match with
                        // nothing to transfer.
                        if (data.label_codes!!.isNotEmpty()){
                            ChawTextBtn("လွှဲပြောင်းပေးမည်", green_btn, green_btn, white) {
                                if (data.label_codes!!.size != 0) {
                                    // The transfer id travels in the route, e.g.
                                    // "complete_hand_over_screen/15" for id 15.
                                    navController.navigate(
                                        "complete_hand_over_screen/${data.id}"
                                    )
                                }else{
                                    showDonebtn.value = true
                                }

                            }
                        }

                    }

                }
            }

        }

    }

    // The dialog stays up while the flag is true. Dismissing it or pressing OK clears the flag.
    if(showDonebtn.value){
       showDialog(checkShow = showDonebtn, message = "လက်လွှဲလက်ခံမည့်သူမှ " +
               "ချောအားလုံး စကမ်ဖတ်ရန် လိုအပ်ပါသည်")
    }

    // Keyed on Unit, this runs once each time the screen enters composition. It reads the result
    // value at that moment, and later LiveData changes do not run it again.
    LaunchedEffect(Unit) {
        secondScreenResult?.value?.let { result ->

            if(model.isCheck(result)) {
                // Only requestCode 111 calls addLabel. Any other value, such as the initial 0 or
                // 222, calls addTransferLabel.
                if (requestCode != 222 && requestCode == 111) {
                    model.addLabel(result)
                } else model.addTransferLabel(result)
            }

        }
    }

    // This pair follows the exportHandOver call's own state. The pair below follows isExporting
    // and appError on the main state.
    DialogUtils.LoadingDialogV2(showDialog = model.exportState.value.isLoading) {

    }
    DialogUtils.ErrorDialogV2(
        appError = model.exportState.value.appError,
        authExpired = authExpired
    )
            {
                // Clearing the error makes appError empty again, which closes this dialog.
                model.removeError()
            }

    DialogUtils.LoadingDialogV2(showDialog = model.state.value.isExporting) {

    }
    DialogUtils.ErrorDialogV2(
        appError = model.state.value.appError,
        authExpired = authExpired
    )
    {
        model.removeError()
    }

}


/**
 * Shows an alert only while checkShow is true. Dismissing it or pressing OK sets the caller's flag
 * to false. remember(checkShow) keeps both lambdas the same for as long as the same state object
 * is passed in.
 */
@Composable
fun showDialog(checkShow: MutableState<Boolean>, message: String) {
    val context = LocalContext.current
    if (checkShow.value) {
        AlertDialog(onDismissRequest = remember(checkShow) {
            {
                checkShow.value = false
            }
        },
            confirmButton = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(onClick =remember(checkShow)  { { checkShow.value = false } }) {
                        // The button label and the message are both passed through
                        // ViewUtil(context).getString, with a new ViewUtil made on each
                        // composition.
                        Text("${ViewUtil(context).getString(context,"အိုကေ")}",color= primary_color)
                    }

                }
            },
            text = {
                Text(
                    text = "${ViewUtil(context).getString(context,message)}",
                )
            })
    }
}
