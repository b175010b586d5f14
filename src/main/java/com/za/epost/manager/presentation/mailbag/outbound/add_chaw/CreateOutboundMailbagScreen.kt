/*
 * Builds the form for opening a new outbound mailbag and sends it through
 * CreateOutboundMailbagViewModel. The screen reads the view model's states on each composition,
 * and edits, scan results and button presses go back as view-model calls. A create request is sent
 * only when validate() passes and a destination office id other than 0 is selected. Scanning
 * records a routing code in viewModel.code before navigating to the QR route, and the scanned text
 * comes back through the back-stack entry's saved state under "labels". A 422 refusal with a
 * message opens MailBagErrorDialog, whose confirm resends with force true; success shows a toast,
 * calls clear() on the view model and pops back.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import android.content.Context
import android.widget.Toast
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.request.login.CreateOutboundMailbagModel
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.SimpleCheckBox
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.smart_envelope.AutoCompleteTextView
import com.za.epost.manager.presentation.label_accept.smart_envelope.BranchVO
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale
import com.za.epost.manager.presentation.ui.theme.yellow
import kotlin.jvm.internal.Ref

/**
 * New outbound mailbag: service type, destination office, the bag's own label, the labels and
 * nested bags packed into it and the extra counted items. Scans come back under "labels"; code
 * "100" fills the bag label and "200" adds an item.
 */
@Composable
fun CreateOutboundMailbagScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: CreateOutboundMailbagViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val show = remember { mutableStateOf(false) }
    // Values of the three view-model states for this composition; the dialogs and effects further
    // down read createState rather than asking the view model again.
    val newMailbag = viewModel.newMailbagState.value
    val addItem = viewModel.addItemState.value
    val createState = viewModel.createMailbagState.value
    // getLiveData on the current entry's SavedStateHandle is observed as Compose state, so a
    // string the scan screen stores under "labels" makes this screen recompose with it; the whole
    // chain is null when there is no current entry.
    val scanResult = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("labels")?.observeAsState()

    Scaffold(
        topBar = { TopBarWithBackArrow(stringResource(R.string.mailbag_outbound), navController) }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // The service key decides which label prefixes makeLableList accepts.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each pair is a displayed title and a service key; a click stores the title, the
                // key and a bag type, "express" for EX and "normal" for any other key.
                listOf("အမြန်ချော" to "EX", "VP/ PL/ Reg" to "MB").forEach { (title, key) ->
                    RadioButton(
                        selected = viewModel.serviceKey.value == key,
                        onClick = {
                            viewModel.selectedValue.value = title
                            viewModel.serviceKey.value = key
                            viewModel.bagType.value = if (key == "EX") "express" else "normal"
                        }
                    )
                    Text(text = ViewUtil(context).getString(context, title), fontSize = 14.sp)
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            MailbagPostOfficeSection(viewModel)
            Spacer(modifier = Modifier.height(12.dp))
            // The routing code must be set before navigating, because the scan effect near the end
            // reads viewModel.code only when the result arrives.
            MailbagCodeField(
                title = "ချောအိတ် Label",
                state = newMailbag,
                onValueChange = { viewModel.onNewMailbagEnter(it) },
                onQrClick = {
                    viewModel.code.value = "100"
                    navController.navigate("handover_qr_screen")
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            SimpleCheckBox(
                title = ViewUtil(context).getString(context, R.string.nested_packing),
                checked = viewModel.nestedCheck.value,
                onCheckChanged = { viewModel.onNestedCheckEnter(it) }
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the code field take the width left over beside the add button.
                Box(modifier = Modifier.weight(1f)) {
                    MailbagCodeField(
                        title = if (viewModel.nestedCheck.value) "Nested ချောအိတ် Label" else "ချောစာ/ထုပ် Tracking ကုဒ်",
                        state = addItem,
                        onValueChange = { viewModel.onAddItemEnter(it) },
                        onQrClick = {
                            viewModel.code.value = "200"
                            navController.navigate("handover_qr_screen")
                        }
                    )
                }
                // addItemValidate() runs first so the flag read on the next line reflects the
                // current text; the text is trimmed before use, so " AB123 " is added as "AB123".
                TextButton(
                    onClick = {
                        viewModel.addItemValidate()
                        if (viewModel.addItemValidate.value) {
                            addItemCode(viewModel, viewModel.addItemState.value.text.trim(), context)
                        }
                    },
                    modifier = Modifier.background(green_btn, RoundedCornerShape(10.dp))
                ) {
                    Text(text = ViewUtil(context).getString(context, "ထည့်မည်"), color = white)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // A null tracking code is shown as "-"; the index handed to onRemove is the position
            // in labelList, because codes is mapped one-to-one from it.
            CodeListSection(
                title = "ချောစာ/ထုပ် (${viewModel.labelList.size})",
                codes = viewModel.labelList.map { it.trackingCode ?: "-" },
                onRemove = RemoveLavelAction(viewModel, context)
            )
            // The nested-bag section only appears once at least one nested bag has been added.
            if (viewModel.nestedMailbagList.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                CodeListSection(
                    title = ViewUtil(context).getString(context, R.string.nested_packing),
                    codes = viewModel.nestedMailbagList.map { it.mailbagnested_Code ?: "-" },
                    onRemove = RemoveNestedMailbagAction(viewModel, context)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty totalCount is shown as "0" rather than as a blank count.
                Text(
                    text = ViewUtil(context).getString(context, "အပိုပစ္စည်း : ${viewModel.totalCount.value.ifEmpty { "0" }}"),
                    fontSize = 16.sp
                )
                TextButton(
                    onClick = { show.value = true },
                    modifier = Modifier.background(green_btn, RoundedCornerShape(10.dp))
                ) {
                    Text(text = ViewUtil(context).getString(context, "ထည့်မည်"), color = white)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Both the form check and a non-zero destination id are required; in this file the id
            // is only set by picking a suggestion in MailbagPostOfficeSection. The first attempt
            // always goes out with force false.
            ColorButton(title = "ချောအိတ်ဖွင့်မည်", color = yellow, contentColor = black) {
                viewModel.validate()
                if (viewModel.validated.value && viewModel.selectedMMPOstTspId.value != 0) {
                    viewModel.createOutboundMailbag(outboundMailbagModel(viewModel), false)
                } else {
                    Toast.makeText(context, "Please Check Info", Toast.LENGTH_LONG).show()
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }

        // The overlay is placed after the Column in the Scaffold content, so it is drawn on top
        // while any of the three requests is loading.
        if (viewModel.branchState.value.isLoading || createState.isLoading || viewModel.nestedMailState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DialogUtils.LoadingLottie()
            }
        }
        // A 422 refusal is answered by the missing/duplicate dialog below instead.
        val appError = viewModel.branchState.value.appError ?: viewModel.nestedMailState.value.appError
        ?: createState.appError?.takeIf { it.code != "422" || viewModel.message == null }
        // Only one error is shown at a time: a branch error comes before a nested-check error,
        // which comes before a create error. Dismissing calls removeError().
        DialogUtils.ErrorDialogV2(appError = appError, authExpired = authExpired) {
            viewModel.removeError()
        }
    }

    // The extra-items dialog opens only when show is true and a software keyboard controller is
    // available; the controller and show are handed to the dialog content.
    if (show.value && keyboardController != null) {
        Dialog(onDismissRequest = DismissDialogAction(show)) {
            Surface(shape = RoundedCornerShape(10.dp)) {
                // Each TextFieldState is wrapped by stateRef in a Ref.ObjectRef holding the value
                // at this composition; the context is wrapped the same way.
                AddMoreItemDialogContent(
                    extraRegisterLetterState = stateRef(viewModel.extraRegisterLetterState.value),
                    extraRegisterParcelState = stateRef(viewModel.extraRegisterParcelState.value),
                    extraOrdinaryLetterState = stateRef(viewModel.extraOrdinaryLetterState.value),
                    extraMoneyOrderlState = stateRef(viewModel.extraMoneyOrderlState.value),
                    extraSimpleVppState = stateRef(viewModel.extraSimpleVppState.value),
                    extraSimpleVpLState = stateRef(viewModel.extraSimpleVpLState.value),
                    context = Ref.ObjectRef<Context>().apply { element = context },
                    extraWeightState = stateRef(viewModel.extraWeightState.value),
                    viewModel = viewModel,
                    keyboardController = keyboardController,
                    show = show
                )
            }
        }
    }

    // message is copied into a local val so that the null check on the next line lets refused be
    // used as non-null.
    val refused = viewModel.message
    if (createState.appError?.code == "422" && refused != null) {
        // Forcing clears the error first, which closes this dialog, then rebuilds the model from
        // the current fields and resends it with force true.
        MailBagErrorDialog(refused, onDismiss = { viewModel.removeError() }) {
            viewModel.removeError()
            viewModel.createOutboundMailbag(outboundMailbagModel(viewModel), true)
        }
    }

    scanResult?.value?.let { value ->
        LaunchedEffect(value) {
            // Spaces are removed before routing, so "AB 12 3" becomes "AB123".
            val scanned = value.replace(" ", "")
            // Code "100" fills the bag label; "200" goes through addItemCode. Any other code
            // leaves the result unused, although it is still cleared below.
            when (viewModel.code.value) {
                "100" -> viewModel.onNewMailbagEnter(scanned)
                "200" -> addItemCode(viewModel, scanned, context)
            }
            // "000" is reset so that a later result is not routed to the field that asked for this
            // one.
            viewModel.code.value = "000"
            // Clearing the saved entry makes scanResult's value null, so the let block above is
            // skipped until a new scan arrives.
            navController.currentBackStackEntry?.savedStateHandle?.set<String>("labels", null)
        }
    }

    // A bag found for nested packing goes into the list once; the list entry clears the result.
    viewModel.nestedMailState.value.response?.data?.let { nested ->
        LaunchedEffect(nested) {
            // Keyed on the response data, so the same nested bag is not added again on every
            // recomposition.
            viewModel.makeNestedPackList(nested.tracking_code, context, nested.id)
        }
    }

    if (viewModel.isCreateMailbagSuccess.value) {
        LaunchedEffect(Unit) {
            // The flag is reset first so that a later recomposition does not enter this branch
            // again before the screen is popped.
            viewModel.isCreateMailbagSuccess.value = false
            // With no tracking code in the response the message is " Successful!" with a leading
            // space.
            Toast.makeText(
                context,
                "${createState.response?.mailbag_tracking_code ?: ""} Successful!",
                Toast.LENGTH_LONG
            ).show()
            viewModel.clear()
            // clear() runs before popBackStack(), so the view model's fields are cleared before
            // the screen leaves.
            navController.popBackStack()
        }
    }
}

/**
 * Wraps the state value in a Ref.ObjectRef for AddMoreItemDialogContent, which takes the
 * extra-item states in that form.
 */
private fun stateRef(state: TextFieldState) = Ref.ObjectRef<TextFieldState>().apply { element = state }

// A code goes to the nested-bag check while nested packing is ticked, else into the label list.
private fun addItemCode(viewModel: CreateOutboundMailbagViewModel, code: String, context: Context) {
    if (viewModel.nestedCheck.value) {
        viewModel.nestedTrackingCode.value = code
        // The result comes back later in nestedMailState, where the effect in the screen passes it
        // to makeNestedPackList.
        viewModel.checkNested(code)
    } else {
        viewModel.makeLableList(code, context)
    }
}

/**
 * Builds the create request from the current view-model values. An empty bagType falls back to the
 * service key, so EX gives "express". Null tracking codes and ids are dropped by mapNotNull, and
 * each count that does not parse, such as "" or "12a", becomes 0. The weight is parsed as a
 * double, so "1.5" gives 1.5 and "abc" gives 0.0.
 */
private fun outboundMailbagModel(viewModel: CreateOutboundMailbagViewModel) = CreateOutboundMailbagModel(
    bag_type = viewModel.bagType.value.ifEmpty { if (viewModel.serviceKey.value == "EX") "express" else "normal" },
    destination_branch_id = viewModel.selectedMMPOstTspId.value,
    bag_tracking_code = viewModel.newMailbagState.value.text.trim(),
    labels_tracking_code = viewModel.labelList.mapNotNull { it.trackingCode }.toMutableList(),
    nested_ids = viewModel.nestedMailbagList.mapNotNull { it.id }.toMutableList(),
    extra_register_letter_count = viewModel.extraRegisterLetterState.value.text.toIntOrNull() ?: 0,
    extra_register_parcel_count = viewModel.extraRegisterParcelState.value.text.toIntOrNull() ?: 0,
    extra_ordinary_letter_count = viewModel.extraOrdinaryLetterState.value.text.toIntOrNull() ?: 0,
    extra_money_order = viewModel.extraMoneyOrderlState.value.text.toIntOrNull() ?: 0,
    extra_vpp_count = viewModel.extraSimpleVppState.value.text.toIntOrNull() ?: 0,
    extra_vpl_count = viewModel.extraSimpleVpLState.value.text.toIntOrNull() ?: 0,
    extra_weight = viewModel.extraWeightState.value.text.toDoubleOrNull() ?: 0.0
)

/**
 * Destination office picker: a prefix search over the mailbag branches, the chosen office's
 * location and postcode, and the "from ... to ..." line.
 */
@Composable
fun MailbagPostOfficeSection(viewModel: CreateOutboundMailbagViewModel) {
    val context = LocalContext.current
    Text(text = ViewUtil(context).getString(context, "ပို့မည့်စာတိုက်"), color = black, fontSize = 16.sp)
    // The picker is shown only after the branch list has loaded; until then only the heading
    // appears.
    if (viewModel.branchList.isNotEmpty()) {
        // Typing stores the query and lists at most five branches whose name starts with it; the
        // match is case-sensitive, and an empty query clears the suggestions. Picking a suggestion
        // copies its id, postcode, location text, flight and express flag into the view model and
        // calls getFromBranch() only when the user has a current branch.
        AutoCompleteTextView(
            modifier = Modifier.fillMaxWidth(),
            query = viewModel.selectedMMpostTsp.value,
            queryLabel = "",
            onQueryChanged = {
                viewModel.selectedMMpostTsp.value = it
                viewModel.predictionMMpostTsp = if (it.isEmpty()) listOf()
                else viewModel.branchList.filter { item -> item.name.startsWith(it) }.take(5)
            },
            onDoneActionClick = PostOfficeSectionNoOpAction(),
            predictions = viewModel.predictionMMpostTsp,
            onItemClick = { branch: BranchVO ->
                viewModel.selectedMMpostTsp.value = branch.name
                viewModel.predictionMMpostTsp = listOf()
                viewModel.selectedMMPOstTspId.value = branch.id
                viewModel.selectedPostcode.value = branch.postcode
                viewModel.selectedInfo_mm.value = branch.location_info_mm
                viewModel.selectedPostFlight.value = branch.flight
                viewModel.selectedExpress_check.value = branch.express_check
                if (viewModel.userInfo?.user?.current_branch != null) viewModel.getFromBranch()
            },
            onClearClick = PostOfficeSectionNoOpAction(),
            itemContent = { branch ->
                Text(text = branch.name, color = black, fontSize = 16.sp)
            }
        )
    }
    // The location and postcode row appears once a branch with non-empty location text has been
    // picked; weights 1 and 0.8 give the location about 56% of the width.
    if (viewModel.selectedInfo_mm.value != "") {
        Spacer(modifier = Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = ViewUtil(context).getString(context, viewModel.selectedInfo_mm.value),
                color = primary_color, fontSize = 12.sp,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = ViewUtil(context).getString(context, "စာတိုက်အမှတ် : " + viewModel.selectedPostcode.value),
                color = black, fontSize = 12.sp,
                modifier = Modifier.weight(0.8f)
            )
        }
    }
    // The "from ... to ..." line is shown only once fromToBranch holds text.
    if (viewModel.fromToBranch.value.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = ViewUtil(context).getString(context, viewModel.fromToBranch.value), fontSize = 14.sp)
    }
}

/**
 * A code field that shows the state's text, so a scanned code appears in it, with a scan button.
 */
@Composable
fun MailbagCodeField(
    title: String,
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    onQrClick: () -> Unit
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Text(text = ViewUtil(context).getString(context, title), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The field displays state.text rather than its own copy, so what appears is whatever
        // onValueChange leads the view model to store, including scanned codes.
        TextField(
            value = state.text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            trailingIcon = {
                IconButton(onClick = onQrClick) {
                    Icon(Icons.Default.QrCodeScanner, contentDescription = "qr Scanner icon")
                }
            },
            shape = RoundedCornerShape(10.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = white_pale,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // The error line takes space only while the state holds a non-empty error.
        if (state.error.isNotEmpty()) {
            Text(text = ViewUtil(context).getString(context, state.error), color = primary_color, fontSize = 12.sp)
        }
    }
}

/**
 * Lists codes, each with a delete button; onRemove receives the position in codes, so callers must
 * map codes one-to-one from the list they remove from.
 */
@Composable
fun CodeListSection(title: String, codes: List<String>, onRemove: (Int) -> Unit) {
    val context = LocalContext.current
    Column {
        Text(text = ViewUtil(context).getString(context, title), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        codes.forEachIndexed { index, code ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = code, fontSize = 16.sp)
                IconButton(onClick = { onRemove(index) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete_black_24dp),
                        contentDescription = "",
                        tint = primary_color
                    )
                }
            }
        }
    }
}

/**
 * The server's refusal: labels it does not know and labels already packed in another bag. The
 * confirm button creates the bag anyway (force).
 */
@Composable
fun MailBagErrorDialog(error: MailBagError, onDismiss: () -> Unit, onForce: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onForce) {
                Text(text = ViewUtil(context).getString(context, "ဆက်လုပ်မည်"), color = primary_color)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
            }
        },
        text = {
            Column {
                // A null missing or duplicate list adds no rows. Each duplicate row shows the
                // label code, the bag code it is already in and its maker name.
                error.missing?.forEach {
                    Text(text = ViewUtil(context).getString(context, "$it မတွေ့ပါ"), fontSize = 14.sp)
                }
                error.duplicate?.forEach {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            "${it.label_tracking_code} - ${it.bag_tracking_code} (${it.maker_name})"
                        ),
                        fontSize = 14.sp
                    )
                }
            }
        }
    )
}

/**
 * One extra-item count: a bold title over a number field, with the state's error under it.
 */
@Composable
internal fun ExtraTextField(
    title: String,
    hint: String,
    state: TextFieldState,
    onValueChange: (String) -> Unit
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Text(
            text = ViewUtil(context).getString(context, title),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // An empty hint shows "0" as the placeholder. The number keyboard and the Next action move
        // input from one count field to the next, but any text handed to onValueChange is still
        // passed on as typed.
        TextField(
            value = state.text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = hint.ifEmpty { "0" }) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = white_pale,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // The error line appears only while the state holds a non-empty error.
        if (state.error.isNotEmpty()) {
            Text(
                text = ViewUtil(context).getString(context, state.error),
                color = primary_color,
                fontSize = 14.sp
            )
        }
    }
}
