/*
 * Shows one EMO record and the actions that can be taken on it. DetailEmoViewModel supplies the
 * detail state, the status and direction that decide which buttons appear, and a separate state
 * for each action. Four remembered flags open the pay-out, cancel, remark and ticket dialogs, and
 * each dialog gets its own flag. The loading and error values of all six states are merged into a
 * single loader and a single error dialog. When a success flag is true, a LaunchedEffect clears
 * it, shows a toast and, after a pay-out or cancel, pops the screen.
 */
package com.za.epost.manager.presentation.emo.detail

import android.widget.Toast
import com.za.epost.manager.common.typed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.emoList.EmoDetail
import com.za.epost.manager.domain.models.response.emoList.SenderReceiverModel
import com.za.epost.manager.presentation.emo.detail.section.EMOCollectCashSection
import com.za.epost.manager.presentation.emo.detail.section.NrcTextField
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.global.DefaultTopBarWithItem
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.label_accept.detail.sections.ReceiverCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.RemarkSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SupportTicketSection
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow
import kotlin.jvm.internal.Ref

/**
 * One EMO. A process EMO can be paid out when inbound (to the receiver or a delegate) or
 * cancelled when outbound; every EMO takes remarks and support tickets and can be printed.
 */
@Composable
fun DetailEmoScreen(
    navController: NavController,
    authExpired: () -> Unit,
    viewModel: DetailEmoViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state = viewModel.emoDetailState.value
    // Each flag stays true while its dialog is on screen. The dialogs receive the MutableState
    // itself rather than its value, so code inside them can set it back to false.
    val withdrawalShow = remember { mutableStateOf(false) }
    val cancelShow = remember { mutableStateOf(false) }
    val remarkShow = remember { mutableStateOf(false) }
    val ticketShow = remember { mutableStateOf(false) }
    // The pay-out and cancel buttons only appear when the status is exactly "process". Any other
    // value, including a different letter case, hides both.
    val isProcess = viewModel.mStatus.value == "process"

    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController = navController,
                title = viewModel.getTitleText(),
                item = `ComposableSingletons$DetailEmoScreenKt`.lambda_1 as @Composable () -> Unit,
                onItemPressed = DetailEmoScreenBluetoothPrint(navController)
            )
        }
    ) { padding ->
        state.emoDetail?.let { data ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The service type and cash amount come from view model getters, while the date
                // and time come straight from the detail.
                EMOCollectCashSection(
                    title = viewModel.getServiceType(),
                    amount = viewModel.getCashAmount(),
                    date = data.create_date,
                    time = data.create_time
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Several phone numbers are joined with a comma and no space.
                ReceiverCardSection(
                    name = data.destination.name,
                    phone = data.destination.phone.joinToString(","),
                    address = emoAddress(data.destination)
                )
                Spacer(modifier = Modifier.height(24.dp))
                ListTileSection(title = "ပို့ငွေ", value = data.send_amount)
                Spacer(modifier = Modifier.height(12.dp))
                ListTileSection(title = "ဝန်ဆောင်ခ", value = data.service_fee)
                Spacer(modifier = Modifier.height(12.dp))
                ListTileSection(title = "အခြေအနေ", value = data.status)
                Spacer(modifier = Modifier.height(12.dp))
                // This row is only underlined when a receiver block follows it, so the list has no
                // trailing rule when there is no receiver.
                ListTileSection(title = "ပို့ဆောင်မှုစနစ်", value = viewModel.getServiceType(), underLine = data.receiver != null)
                // The receiver is set once the money has been paid out.
                data.receiver?.let { receiver ->
                    Spacer(modifier = Modifier.height(12.dp))
                    ListTileSection(title = "ငွေထုတ်ယူသူ", value = "${receiver.name} (${receiver.phone})")
                    Spacer(modifier = Modifier.height(12.dp))
                    ListTileSection(title = "မှတ်ပုံတင်", value = receiver.nrcno, underLine = false)
                }
                Spacer(modifier = Modifier.height(24.dp))
                SenderCardSection(
                    name = data.source.name,
                    phone = data.source.phone.joinToString(","),
                    address = emoAddress(data.source)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The remark and ticket sections, and the gap after each, are left out entirely
                // when their lists are empty.
                if (data.remarks.isNotEmpty()) {
                    RemarkSection(remarkList = data.remarks)
                    Spacer(modifier = Modifier.height(24.dp))
                }
                if (data.tickets.isNotEmpty()) {
                    SupportTicketSection(ticketList = data.tickets)
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Pay-out is offered only for an inbound EMO in process, and cancelling only
                    // for an outbound one. Since type.value holds one string, at most one of the
                    // two buttons shows; the remark and ticket buttons always show.
                    if (isProcess && viewModel.type.value == "inbound") {
                        ColorButton(title = "ငွေထုတ်ပေးမည်", color = yellow, contentColor = black) {
                            withdrawalShow.value = true
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    if (isProcess && viewModel.type.value == "outbound") {
                        ColorButton(title = "ပယ်ဖျက်မည်", color = primary_color, contentColor = white) {
                            cancelShow.value = true
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    ColorButton(title = "မှတ်ချက်ရေးမည်", color = yellow, contentColor = black) {
                        remarkShow.value = true
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    TextButton(
                        onClick = { ticketShow.value = true },
                        content = `ComposableSingletons$DetailEmoScreenKt`.lambda_7.typed<@Composable RowScope.() -> Unit>()
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            // The dialogs are composed inside the let block, so none can show while emoDetail is
            // null. Each dialog gets the EMO id as a string; the ticket dialog also gets the whole
            // detail.
            if (withdrawalShow.value) {
                WithdrawalDialog(withdrawalShow, viewModel, data.id.toString())
            }
            if (cancelShow.value) {
                EmoCancelDialog(cancelShow, viewModel, data.id.toString())
            }
            if (remarkShow.value) {
                RemarkDialog(remarkShow, viewModel, data.id.toString())
            }
            if (ticketShow.value) {
                CreateTicketDialog(ticketShow, viewModel, data)
            }
        }

        // If any one of the six states is busy, the single shared loader is drawn over the screen.
        val isLoading = state.isLoading || viewModel.createEmoTicketState.value.isLoading ||
                viewModel.emoRemark.value.isLoading || viewModel.cancelEmostate.value.isLoading ||
                viewModel.emoPaidDelegateState.value.isLoading || viewModel.emoPaidState.value.isLoading
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DialogUtils.LoadingLottie()
            }
        }
        // The elvis chain takes the first non-null error in a fixed order, starting with the
        // detail state. When two states hold errors, only the one earlier in this chain is shown.
        val appError = state.appError ?: viewModel.createEmoTicketState.value.appError
        ?: viewModel.emoRemark.value.appError ?: viewModel.cancelEmostate.value.appError
        ?: viewModel.emoPaidDelegateState.value.appError ?: viewModel.emoPaidState.value.appError
        DialogUtils.ErrorDialogV2(appError = appError, authExpired = authExpired) {
            viewModel.removeError()
        }
    }

    // Paying out or cancelling ends the EMO's process state, so the screen closes.
    if (viewModel.isEmoPaidSuccess.value || viewModel.isEmoPaidDelegateSuccess.value || viewModel.isEmoCancelSuccess.value) {
        // A LaunchedEffect keyed on Unit runs once while the if keeps it in composition. Clearing
        // all three flags makes the if false on the next recomposition, which removes the effect,
        // so the toast and the pop are not repeated. If a flag turns true again later, the effect
        // runs again.
        LaunchedEffect(Unit) {
            viewModel.isEmoPaidSuccess.value = false
            viewModel.isEmoPaidDelegateSuccess.value = false
            viewModel.isEmoCancelSuccess.value = false
            Toast.makeText(context, "Successful!", Toast.LENGTH_LONG).show()
            navController.popBackStack()
        }
    }
    // A remark or ticket success only shows a toast: the screen stays open, and nothing here
    // reloads the detail.
    if (viewModel.isEmoRemarkSuccess.value || viewModel.isCreateSuccess.value) {
        LaunchedEffect(Unit) {
            viewModel.isEmoRemarkSuccess.value = false
            viewModel.isCreateSuccess.value = false
            Toast.makeText(context, "Successful!", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Builds an address from the number, street, quarter and township name, dropping null or empty
 * parts. For example, no "12", a null street, quarter "Q" and township name "T" give "12, Q, T". A
 * null township counts as empty, and if every part is empty the result is "".
 */
private fun emoAddress(model: SenderReceiverModel): String =
    listOf(model.no, model.street, model.quarter, model.township?.name_mm ?: "")
        .filter { !it.isNullOrEmpty() }.joinToString(", ")

/**
 * Pay-out form: whether a delegate collects the money, and the collector's name, phone and NRC.
 */
@Composable
fun WithdrawalDialog(show: MutableState<Boolean>, viewModel: DetailEmoViewModel, id: String) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = WithdrawalDismiss(show),
        confirmButton = {
            TextButton(
                onClick = WithdrawalConfirm(show, viewModel, id),
                content = `ComposableSingletons$DetailEmoScreenKt`.lambda_2.typed<@Composable RowScope.() -> Unit>()
            )
        },
        dismissButton = {
            TextButton(onClick = WithdrawalDismiss(show), content = { WithdrawalLabel(viewModel)(this) })
        },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(text = ViewUtil(context).getString(context, "ကိုယ်စားထုတ်ယူခြင်း"), fontSize = 14.sp)
                // The two radio buttons share viewModel.selectedValue. A button is checked only
                // when the stored value equals its option text exactly, so any other value leaves
                // both unchecked.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    listOf("ဟုတ်", "မဟုတ်").forEach { option ->
                        RadioButton(
                            selected = viewModel.selectedValue.value == option,
                            onClick = { viewModel.selectedValue.value = option }
                        )
                        Text(text = ViewUtil(context).getString(context, option), fontSize = 14.sp)
                    }
                }
                // The dialog holds no field state of its own: each field sends every change to a
                // view model handler and shows the view model's state for that field.
                CustomTextField(
                    title = "အမည်",
                    hint = "ဦး/ဒေါ်",
                    onTextChanged = { viewModel.onReceiverNameEnter(it) },
                    textFieldState = viewModel.nameState.value,
                    imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.height(8.dp))
                CustomTextField(
                    title = "ဖုန်းနံပါတ်",
                    hint = "09xxxxxxxx",
                    keyboardType = KeyboardType.Number,
                    onTextChanged = { viewModel.onReceiverPhoneEnter(it) },
                    textFieldState = viewModel.phoneState.value,
                    imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The NRC input reports its four parts through four separate callbacks but is
                // shown with the single receiverNrcNumberState.
                NrcTextField(
                    onNrcRegionNoChanged = { viewModel.onReceiverNrcRegionNoEnter(it) },
                    onNrcRegionChanged = { viewModel.onReceiverNrcRegionEnter(it) },
                    onNrcNoChanged = { viewModel.onReceiverNrcNumberEnter(it) },
                    onNrcStatusChanged = { viewModel.onReceiverNrcStatusEnter(it) },
                    textFieldState = viewModel.receiverNrcNumberState.value
                )
            }
        }
    )
}

/**
 * Cancel form with a single remark field. Its confirm handler gets both remark holders, the show
 * flag, the view model and the id.
 */
@Composable
fun EmoCancelDialog(show: MutableState<Boolean>, viewModel: DetailEmoViewModel, id: String) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The ObjectRef is rebuilt on each recomposition but wraps the same remembered state, so typed
    // text survives recomposition until the dialog leaves composition. remarkText is the holder
    // the field reads and updates.
    val remark = remarkRef(remember { mutableStateOf("") })
    val remarkText = remarkRef(remember { mutableStateOf("") })
    AlertDialog(
        onDismissRequest = EmoCancelDismiss(show),
        confirmButton = {
            TextButton(onClick = EmoCancelConfirm(remark, remarkText, show, viewModel, id)) {
                Text(text = ViewUtil(context).getString(context, "ပယ်ဖျက်မည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = EmoCancelDismiss(show), content = { EmoCancelLabel(context)(this) })
        },
        text = {
            RemarkField(remarkText.element.value, EmoCancelRemarkChange(remarkText), EmoCancelKeyboardHide(keyboardController))
        }
    )
}

/**
 * Remark form laid out like the cancel form. Its submit handler also receives the mobile holder.
 */
@Composable
fun RemarkDialog(show: MutableState<Boolean>, viewModel: DetailEmoViewModel, id: String) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val remark = remarkRef(remember { mutableStateOf("") })
    val remarkText = remarkRef(remember { mutableStateOf("") })
    // The remark endpoint takes the mobile flag as a query value.
    val mobile = Ref.ObjectRef<String>().apply { element = "true" }
    AlertDialog(
        onDismissRequest = RemarkDismiss(show),
        confirmButton = {
            TextButton(
                onClick = RemarkSubmit(remark, remarkText, show, viewModel, id, mobile),
                content = `ComposableSingletons$DetailEmoScreenKt`.lambda_5.typed<@Composable RowScope.() -> Unit>()
            )
        },
        dismissButton = {
            TextButton(
                onClick = RemarkDismiss(show),
                content = `ComposableSingletons$DetailEmoScreenKt`.lambda_4.typed<@Composable RowScope.() -> Unit>()
            )
        },
        text = {
            RemarkField(remarkText.element.value, RemarkTextChange(remarkText), RemarkKeyboardHide(keyboardController))
        }
    )
}

/**
 * Support ticket form. Unlike the other dialogs, it passes the whole EmoDetail to the submit
 * handler along with the id as a string, and it is the only one with a title.
 */
@Composable
fun CreateTicketDialog(show: MutableState<Boolean>, viewModel: DetailEmoViewModel, data: EmoDetail) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val remark = remarkRef(remember { mutableStateOf("") })
    val remarkText = remarkRef(remember { mutableStateOf("") })
    AlertDialog(
        onDismissRequest = CreateTicketDismiss(show),
        title = {
            Text(text = ViewUtil(context).getString(context, "Support Ticket"))
        },
        confirmButton = {
            TextButton(
                onClick = CreateTicketSubmit(remark, remarkText, show, data, viewModel, data.id.toString()),
                content = `ComposableSingletons$DetailEmoScreenKt`.lambda_3.typed<@Composable RowScope.() -> Unit>()
            )
        },
        dismissButton = {
            TextButton(
                onClick = CreateTicketDismiss(show),
                content = `ComposableSingletons$DetailEmoScreenKt`.lambda_6.typed<@Composable RowScope.() -> Unit>()
            )
        },
        text = {
            RemarkField(remarkText.element.value, CreateTicketRemarkChange(remarkText), CreateTicketKeyboardHide(keyboardController))
        }
    )
}

/**
 * Puts a state in a mutable holder so that the handler objects can share it by reference.
 */
private fun remarkRef(state: MutableState<String>) = Ref.ObjectRef<MutableState<String>>().apply { element = state }

/**
 * Shared remark field for the cancel, remark and ticket dialogs. It has a fixed height of 120 dp,
 * and the Done key runs onDone, which each caller builds from its keyboard controller.
 */
@Composable
fun RemarkField(value: String, onValueChange: (String) -> Unit, onDone: (androidx.compose.foundation.text.KeyboardActionScope) -> Unit) {
    val context = LocalContext.current
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        placeholder = { Text(text = ViewUtil(context).getString(context, "မှတ်ချက်")) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone)
    )
}
