/*
 * Renders one mailbag's detail from MailbagDetailViewModel and sends every action back to it. The
 * view model's status and subStatus choose one of three modes, and a few remembered flags decide
 * which dialog is open. A scan result returns through the back-stack entry's saved "labels" key
 * and is handled in a LaunchedEffect. All requests share one loading overlay and one error dialog.
 * A successful accept or send sets "success" on the previous entry and pops this screen.
 */
package com.za.epost.manager.presentation.mailbag

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.mailbagList.MailBagData
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.MailbagCard
import com.za.epost.manager.presentation.global.SimpleCheckBox
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.mailbag.outbound.add_chaw.ExtraTextField
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow
import kotlin.jvm.internal.Ref

/**
 * One mailbag, inbound or outbound. A pending inbound bag has its labels checked off (tap or scan)
 * and its arrival confirmed; a pending outbound bag gets labels, nested bags and extra items added
 * or removed and is sent with its weight. Other bags are shown read-only.
 */
@Composable
fun MailbagDetailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: MailbagDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Reading the value here subscribes the whole screen to it, so each new detail result
    // recomposes everything below.
    val state = viewModel.mailbagState.value
    // Only the exact string "pending" counts; any other subStatus, null included, leaves both
    // modes false and the screen read-only.
    val isPending = viewModel.subStatus == "pending"
    val isInboundPending = viewModel.status == "inbound" && isPending
    // Any status other than "inbound", null included, is treated as outbound, e.g. status
    // "outbound" with subStatus "pending" enables sending.
    val isOutboundPending = viewModel.status != "inbound" && isPending

    // Each of these four flags opens one dialog: add extras, accept, send, and the not-in-bag scan
    // error. Being remembered, they reset when the screen leaves composition.
    val addShow = remember { mutableStateOf(false) }
    val acceptShow = remember { mutableStateOf(false) }
    val sendShow = remember { mutableStateOf(false) }
    val checkShow = remember { mutableStateOf(false) }

    // The scanner hands its code back under "labels"; code "300" marks a scan started here.
    val scanResult = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("labels")?.observeAsState()

    // The title follows status alone: "inbound" gets the inbound title, anything else gets the
    // outbound one.
    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                stringResource(if (viewModel.status == "inbound") R.string.mailbag_inbound else R.string.mailbag_outbound),
                navController
            )
        },
        floatingActionButton = {
            if (isPending && state.mailbagItem != null) {
                // Shown only when the bag is pending and its detail has loaded, so a scan cannot
                // start before there is data to check it against.
                FloatingActionButton(
                    onClick = MailbagDetailScreenNavigateToHandover(viewModel, navController),
                    modifier = Modifier.padding(bottom = 16.dp),
                    backgroundColor = yellow
                ) {
                    Icon(Icons.Default.QrCodeScanner, contentDescription = ViewUtil(context).getString(context, "qr Scanner icon"))
                }
            }
        }
    ) { padding ->
        state.mailbagItem?.data?.let { data ->
            // The bag's two-letter prefix tells checkItem which labels it may hold.
            viewModel.code_analystic = data.tracking_code?.take(2)
            // The result is indexed at 0 and 1 below whenever it is non-empty, so it must then
            // hold at least two entries.
            val postOffice = viewModel.splitPostOffice(data.label?.long)
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MailbagCard(
                    tracking_code = data.tracking_code ?: "-",
                    status = data.status ?: "-",
                    startDestination = if (postOffice.isNotEmpty()) postOffice[0] else "",
                    endDestination = if (postOffice.isNotEmpty()) postOffice[1] else "",
                    time = data.created_at ?: "-"
                )
                Spacer(modifier = Modifier.height(12.dp))
                ListTileSection(title = "ပို့ဆောင်မှုစနစ်", value = viewModel.getServiceTypes())
                Spacer(modifier = Modifier.height(12.dp))
                ListTileSection(
                    title = ViewUtil(context).getString(context, R.string.weight_kg2),
                    value = "${data.total_weight}",
                    underLine = false
                )
                Spacer(modifier = Modifier.height(12.dp))
                ItemInfo(
                    tx = ViewUtil(context).getString(context, R.string.chaw_letter),
                    icon = R.drawable.letter_icon,
                    count = data.letter_count.toString()
                )
                ItemInfo(
                    tx = ViewUtil(context).getString(context, R.string.chaw_bag),
                    icon = R.drawable.parcel_icon,
                    count = data.parcel_count.toString()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Adding extras and the nested switch appear only for a pending outbound bag; the
                // switch decides whether the next scan is handled as a nested bag or as a label.
                if (isOutboundPending) {
                    ExtraChawSection2(show = addShow)
                    // The box shows nestedCheck.value and only writes through onNestedCheckEnter,
                    // so the view model decides the new state.
                    SimpleCheckBox(
                        title = ViewUtil(context).getString(context, R.string.nested_packing),
                        checked = viewModel.nestedCheck.value,
                        onCheckChanged = { viewModel.onNestedCheckEnter(it) }
                    )
                }
                if (isInboundPending) {
                    // checkStatus is written before selectedTrackingCode is called, and the list
                    // is refilled afterwards so every row re-reads its item's isIncluded.
                    SimpleCheckBox(
                        title = ViewUtil(context).getString(context, "အားလုံးရွေးမည်"),
                        checked = viewModel.checkStatus.value,
                        onCheckChanged = {
                            viewModel.checkStatus.value = it
                            viewModel.selectedTrackingCode()
                            refreshItems(viewModel)
                        }
                    )
                }
                // The same list is checkable in inbound mode and removable in outbound mode;
                // read-only bags pass false for both.
                ChawItemListSection(viewModel, isInboundPending, isOutboundPending)
                if (viewModel.nestedTermList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    NestedBagListSection(viewModel, data, isOutboundPending)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                    if (isInboundPending) {
                        // checkGreen only picks the colour, yellow or grey; the button opens the
                        // accept dialog either way.
                        ColorButton(title = "လက်ခံမည်", color = if (viewModel.checkGreen()) yellow else gray_text, contentColor = black) {
                            acceptShow.value = true
                        }
                    } else if (isOutboundPending) {
                        ColorButton(title = "ပို့မည်", color = yellow, contentColor = black) {
                            sendShow.value = true
                        }
                    }
                }
                // The 80dp bottom gap keeps the last content clear of the floating scan button.
                Spacer(modifier = Modifier.height(80.dp))
            }

            // These dialogs sit inside the data block, so they need a loaded bag; an open one
            // disappears if the detail becomes null.
            if (acceptShow.value) {
                AcceptChawDialog(viewModel, acceptShow, data, context)
            }
            if (sendShow.value) {
                AcceptOutMailbagDialog(viewModel, sendShow)
            }
            if (addShow.value) {
                AddChawDialog(viewModel, addShow, context)
            }
            // removeLabel lives in the view model, unlike the local flags, because the delete
            // button in ChawItemListSection sets it together with removeIndex.
            if (viewModel.removeLabel.value) {
                RemoveLabelDialog(viewModel, context)
            }
        }

        if (checkShow.value) {
            CheckItemErrorDialog(checkShow)
        }

        // Any running request, from the first detail load to a nested-bag removal, shows the same
        // full-screen loading animation over the content.
        val isLoading = state.isLoading || viewModel.acceptMailbagState.value.isLoading ||
                viewModel.addExtarState.value.isLoading || viewModel.addLabelState.value.isLoading ||
                viewModel.OutboundState.value.isLoading || viewModel.removeLabelState.value.isLoading ||
                viewModel.nestedMailState.value.isLoading || viewModel.removeNestedState.value.isLoading
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DialogUtils.LoadingLottie()
            }
        }

        // One dialog serves every request; removeError clears all their errors at once.
        val appError = state.appError ?: viewModel.acceptMailbagState.value.appError
        ?: viewModel.addExtarState.value.appError ?: viewModel.addLabelState.value.appError
        ?: viewModel.OutboundState.value.appError ?: viewModel.removeLabelState.value.appError
        ?: viewModel.nestedMailState.value.appError ?: viewModel.removeNestedState.value.appError
        // Only the first non-null error in the chain above is shown, e.g. if both addLabelState
        // and removeLabelState fail, the addLabelState error appears.
        DialogUtils.ErrorDialogV2(appError = appError, authExpired = authExpired) {
            viewModel.removeError()
        }
    }

    // Keyed on the scanned text; clearing the saved value below makes the effect leave
    // composition, so scanning the same code again starts a new run.
    scanResult?.value?.let { value ->
        LaunchedEffect(value) {
            // The code is reset at once, so a recomposition with the same value does not handle
            // the scan twice.
            if (viewModel.code.value == "300") {
                viewModel.code.value = "000"
                navController.currentBackStackEntry?.savedStateHandle?.set<String>("labels", null)
                // Spaces are stripped before matching, e.g. "A 1 2" becomes "A12".
                val scanned = value.replace(" ", "")
                // With no loaded detail the scan is dropped, and since the code was already reset
                // it is not retried.
                val data = viewModel.mailbagState.value.mailbagItem?.data ?: return@LaunchedEffect
                if (isInboundPending) {
                    // An inbound scan must match a label already in the bag; otherwise only the
                    // error dialog opens and nothing is checked.
                    if (viewModel.mailbagItemList.none { it.tracking_label == scanned }) {
                        checkShow.value = true
                    } else {
                        viewModel.makeAvailable(scanned)
                        refreshItems(viewModel)
                    }
                } else if (isOutboundPending && scanned.length >= 2) {
                    if (viewModel.nestedCheck.value) {
                        viewModel.nestedTrackingCode.value = scanned
                        viewModel.checkNestedForDetail(scanned, data.destination_branch_id ?: 0, data.id)
                    } else {
                        viewModel.checkItem(data.id, scanned, context)
                    }
                }
            }
        }
    }

    // Every change to an outbound bag is followed by a fresh detail, so the list indexes match
    // the server's labels again.
    val changed = listOf(
        viewModel.addLabelState.value.mailbagItem,
        viewModel.addExtarState.value.mailbagItem,
        viewModel.removeLabelState.value.mailbagItem,
        viewModel.nestedMailState.value.response,
        viewModel.removeNestedState.value.response
    )
    // The list itself is the key, so the reload runs whenever one of the five results changes; on
    // first composition all are null and nothing reloads.
    LaunchedEffect(changed) {
        if (changed.any { it != null }) viewModel.getOutboundDetail(viewModel.id)
    }

    // Either success flag ends the screen. Both are cleared first so the effect cannot fire again,
    // then the previous entry gets "success" = true and this entry is popped.
    if (viewModel.isAcceptMailbagSuccess.value || viewModel.isOutboundSuccess.value) {
        LaunchedEffect(Unit) {
            viewModel.isAcceptMailbagSuccess.value = false
            viewModel.isOutboundSuccess.value = false
            Toast.makeText(context, "Successful!", Toast.LENGTH_LONG).show()
            navController.previousBackStackEntry?.savedStateHandle?.set("success", true)
            navController.popBackStack()
        }
    }
}

// The items are changed in place (an equal list notifies nobody), so the list is refilled to let
// its readers redraw them.
private fun refreshItems(viewModel: MailbagDetailViewModel) {
    // toList copies the items before clear, since clearing would otherwise empty the list that is
    // re-added.
    val items = viewModel.mailbagItemList.toList()
    viewModel.mailbagItemList.clear()
    viewModel.mailbagItemList.addAll(items)
}

/**
 * One row of the count summary, with the icon and label on the left and the count pushed to the
 * right edge by SpaceBetween.
 */
@Composable
fun ItemInfo(tx: String, icon: Int, count: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(icon),
                contentDescription = "",
                modifier = Modifier.width(30.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = tx, fontSize = 16.sp)
        }
        Text(text = count, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The extra letters, parcels and money orders already counted in the bag, with the button that
 * opens the add-chaw dialog.
 */
@Composable
fun ExtraChawSection2(show: MutableState<Boolean>) {
    val context = LocalContext.current
    // The state is wrapped in a fresh Ref holder on every composition, and
    // ExtraChawSection2ShowTrue is given that holder rather than the state itself.
    val showRef = Ref.ObjectRef<MutableState<Boolean>>().apply { element = show }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = ViewUtil(context).getString(context, "အပိုပစ္စည်းများ"), fontSize = 16.sp)
        TextButton(
            onClick = ExtraChawSection2ShowTrue(showRef),
            modifier = Modifier.background(green_btn, RoundedCornerShape(10.dp))
        ) {
            Text(text = ViewUtil(context).getString(context, "ထည့်မည်"), color = white)
        }
    }
}

/**
 * The bag's labels. Inbound pending rows toggle their check on tap; outbound pending rows can be
 * removed.
 */
@Composable
fun ChawItemListSection(
    viewModel: MailbagDetailViewModel,
    checkable: Boolean,
    removable: Boolean
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        // The header count is the list size, e.g. three labels give "(3)".
        Text(
            text = ViewUtil(context).getString(context, "ချောစာ/ထုပ် (${viewModel.mailbagItemList.size})"),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Rows are keyed by tracking label, so each row's remembered checked state follows its
        // label, not its position, when items are added or removed.
        viewModel.mailbagItemList.forEachIndexed { index, item ->
            key(item.tracking_label) {
                val checked = remember(calculation = ChawItemListSectionCheckedInitializer)
                // checked is re-synced from item.isIncluded on each recomposition, so changes made
                // elsewhere, such as select-all or a scan, show up once the list is refilled.
                checked.value = item.isIncluded
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .clickable(enabled = checkable) {
                            // The tap flips the item's own flag and mirrors it into checked, since
                            // changing the item alone does not trigger a redraw.
                            item.isIncluded = !item.isIncluded
                            checked.value = item.isIncluded
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.tracking_label,
                        fontSize = 16.sp,
                        color = if (checked.value) green else MaterialTheme.colors.onPrimary
                    )
                    if (removable) {
                        // The row's index is stored, not its label, so RemoveLabelDialog looks the
                        // label up by index; the list must not be reordered while the dialog is
                        // open.
                        IconButton(onClick = {
                            viewModel.removeIndex.value = index
                            viewModel.removeLabel.value = true
                        }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete_black_24dp),
                                contentDescription = item.tracking_label,
                                tint = primary_color
                            )
                        }
                    } else if (checkable) {
                        Text(
                            text = if (checked.value) "✓" else "",
                            color = green,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists nested bags by tracking code, with "-" when it is missing. In outbound pending mode each
 * row has a delete button that removes the bag at once, with no confirm dialog, using the parent
 * bag id and the nested bag id.
 */
@Composable
fun NestedBagListSection(viewModel: MailbagDetailViewModel, data: MailBagData, removable: Boolean) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        Text(
            text = ViewUtil(context).getString(context, R.string.nested_packing),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        viewModel.nestedTermList.forEach { nested ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = nested.tracking_code ?: "-", fontSize = 16.sp)
                if (removable) {
                    IconButton(onClick = { viewModel.removeNestedBag(data.id, nested.id) }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete_black_24dp),
                            contentDescription = nested.tracking_code,
                            tint = primary_color
                        )
                    }
                }
            }
        }
    }
}

/**
 * Asks whether to accept the bag named by its tracking code. Outside taps and cancel share
 * AcceptChawDialogDismiss, and the confirm handler gets the view model, the show flag, the bag
 * data and the context holder.
 */
@Composable
fun AcceptChawDialog(
    viewModel: MailbagDetailViewModel,
    show: MutableState<Boolean>,
    data: MailBagData,
    context: Context
) {
    val contextRef = Ref.ObjectRef<Context>().apply { element = context }
    AlertDialog(
        onDismissRequest = AcceptChawDialogDismiss(show),
        confirmButton = {
            TextButton(onClick = AcceptChawDialogConfirm(viewModel, show, data, contextRef)) {
                Text(text = ViewUtil(context).getString(context, "လက်ခံမည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = AcceptChawDialogDismiss(show)) {
                Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
            }
        },
        text = {
            Text(text = ViewUtil(context).getString(context, "${data.tracking_code} ချောအိတ်ကို လက်ခံမည်လား။"))
        }
    )
}

@Composable
fun AcceptOutMailbagDialog(viewModel: MailbagDetailViewModel, show: MutableState<Boolean>) {
    val context = LocalContext.current
    // weightEntryState is read once per composition and shared by the field, the enable check and
    // the confirm holder, so all three see the same snapshot.
    val weightState = viewModel.weightEntryState.value
    val weightRef = Ref.ObjectRef<TextFieldState>().apply { element = weightState }
    // Send is enabled only when the weight text parses as a Double, e.g. "2.5" enables it while ""
    // or "2,5" does not.
    AlertDialog(
        onDismissRequest = AcceptOutMailbagDialogDismiss(show),
        confirmButton = {
            TextButton(
                onClick = AcceptOutMailbagDialogConfirm(show, weightRef, viewModel),
                enabled = weightState.text.toDoubleOrNull() != null
            ) {
                Text(text = ViewUtil(context).getString(context, "ပို့မည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = AcceptOutMailbagDialogDismiss(show)) {
                Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
            }
        },
        title = `ComposableSingletons$MailbagDetailScreenKt`.lambda_18 as @Composable () -> Unit,
        text = {
            ExtraTextField(
                ViewUtil(context).getString(context, R.string.weight_kg2),
                "",
                weightState,
                AcceptOutMailbagDialogWeightEntry(viewModel)
            )
        }
    )
}

/**
 * Shows seven fields, one per extra item type plus weight, each bound to its own view model state
 * and its own entry handler. The column scrolls so all seven stay reachable on short screens.
 */
@Composable
fun AddChawDialog(viewModel: MailbagDetailViewModel, show: MutableState<Boolean>, context: Context) {
    val contextRef = Ref.ObjectRef<Context>().apply { element = context }
    AlertDialog(
        onDismissRequest = AddChawDialogDismiss(show),
        confirmButton = {
            TextButton(onClick = AddChawDialogConfirm(viewModel, contextRef, show)) {
                Text(text = ViewUtil(context).getString(context, "ထည့်မည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = AddChawDialogDismiss(show)) {
                Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
            }
        },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                ExtraTextField("မှတ်ပုံတင်ချောစာ", "", viewModel.chawLetterState.value, AddChawDialogChawLetterEntry(viewModel))
                ExtraTextField("မှတ်ပုံတင်ချောထုပ်", "", viewModel.chawMailbagState.value, AddChawDialogChawMailbagEntry(viewModel))
                ExtraTextField("ရိုးရိုးချောစာ", "", viewModel.normalChawState.value, AddChawDialogNormalChawEntry(viewModel))
                ExtraTextField("ငွေပို့လွှာ", "", viewModel.voucherState.value, AddChawDialogVoucherEntry(viewModel))
                ExtraTextField("VPP", "", viewModel.vppState.value, AddChawDialogVppEntry(viewModel))
                ExtraTextField("VPL", "", viewModel.vplState.value, AddChawDialogVpLEntry(viewModel))
                ExtraTextField(
                    ViewUtil(context).getString(context, R.string.weight_kg2),
                    "",
                    viewModel.weightState.value,
                    AddChawDialogWeightEntry(viewModel)
                )
            }
        }
    )
}

@Composable
fun RemoveLabelDialog(viewModel: MailbagDetailViewModel, context: Context) {
    // getOrNull keeps a stale index, e.g. 4 in a three-item list, from throwing; the dialog then
    // names no label.
    val index = viewModel.removeIndex.value
    val label = viewModel.mailbagItemList.getOrNull(index)?.tracking_label ?: ""
    // Confirm closes the dialog before calling removeLabels with the same index whose label was
    // shown.
    AlertDialog(
        onDismissRequest = { viewModel.removeLabel.value = false },
        confirmButton = {
            TextButton(onClick = {
                viewModel.removeLabel.value = false
                viewModel.removeLabels(context, index)
            }) {
                Text(text = ViewUtil(context).getString(context, "ဖယ်ရှားမည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.removeLabel.value = false }) {
                Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
            }
        },
        text = { Text(text = ViewUtil(context).getString(context, "$label ကို ဖယ်ရှားမည်လား။")) }
    )
}

/**
 * Shown when an inbound scan matches no label in the bag; both the OK button and outside taps
 * close it through CheckItemErrorDismiss.
 */
@Composable
fun CheckItemErrorDialog(checkShow: MutableState<Boolean>) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = CheckItemErrorDismiss(checkShow),
        confirmButton = {
            TextButton(onClick = CheckItemErrorDismiss(checkShow)) {
                Text(text = ViewUtil(context).getString(context, "အိုကေ"), color = primary_color)
            }
        },
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.ic_delete_black_24dp),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = ViewUtil(context).getString(context, "ဤ tracking code သည် ချောအိတ်ထဲတွင် မပါဝင်ပါ"))
            }
        }
    )
}
