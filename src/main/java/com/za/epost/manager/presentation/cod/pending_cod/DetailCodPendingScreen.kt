/*
 * Shows one pending cash-on-delivery parcel and lets the user clear it by typing its COD code into
 * three fields. DetailCodPendingScreen reads the parcel from the view model's codState. Once a
 * response exists, it stacks CodInfo and four cards, and the last card (CodEntryContent) hosts
 * CodeStction and the confirmation checkbox. The three TextFieldStates come from the view model
 * and are passed down: edits go back through the view model's enter methods, and submitCod
 * compares their joined text with the parcel's cod_code. The screen owns the show and showDialog
 * flags, which submitCod raises to open CODAlert; a non-null clearance response shows a toast and
 * pops the back stack.
 */
package com.za.epost.manager.presentation.cod.pending_cod

import android.content.Context
import android.widget.Toast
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.codList.CODParcel
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.SimpleCheckBox
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.yellow
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.pow

/**
 * Entry composable for the screen. The view model defaults to the Hilt-provided instance, and
 * authExpired is handed to both error dialogs.
 */
@ExperimentalComposeUiApi
@Composable
fun DetailCodPendingScreen(navController: NavController, scaffoldState: ScaffoldState,
                           authExpired: () -> Unit,viewModel: DetailCodPendingViewModel = hiltViewModel()
) {
    // The three code-field states are read once per composition and passed both to the entry
    // fields and to submitCod, so the submit check sees the same text the fields display.
    val codContainerState = viewModel.codCodeContainerState.value
    val codeTwoState = viewModel.codCodeTwoState.value
    val codeThreeState = viewModel.codCodeThreeState.value

    // The current time is formatted again on every recomposition and is only displayed under the
    // checkbox; it is not passed to the clearance call.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val currentDate = simpleDateFormat.format(Date())
    // show marks a code that does not match the parcel, and showDialog marks blank fields. Both
    // are remembered so an open alert survives recomposition, and CODAlert resets each one.
    val show = remember {
        mutableStateOf(false)
    }
    val showDialog= remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    Scaffold(topBar = { TopBarWithBackArrow(stringResource(R.string.cash_on_delivery), navController) },
        content = { innerPadding ->

            viewModel.codState.value.response?.let { response ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues = innerPadding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Everything in this column is composed only while codState holds a response.
                    // Before that, the scaffold shows at most the loader and the error dialogs
                    // below.
                    Spacer(modifier = Modifier.height(12.dp))
                    val tracking_code = response.tracking_code
                    val service_type = response.label.service_type
                    // The item type, date and time strings come from view-model formatters. Date
                    // and time are taken from created_at here, whereas ParcelDateContent uses
                    // sent_at.
                    val itemType = viewModel.getItemType(response.label.item_type)
                    val date = viewModel.getParcelDate(response.created_at)
                    val time = viewModel.getParcelTime(response.created_at)
                    // A null accept_branch, postcode or name_mm (below) is shown as "-", like the
                    // destination fields.
                    val origion_destination = response.label.accept_branch?.postcode ?: "-"
                    val des_destination = response.label.destination_branch.postcode ?: "-"
                    val des_origin = response.label.accept_branch?.name_mm ?: "-"
                    val des_des = response.label.destination_branch.name_mm ?: "-"
                    // date and time are passed by position, so they must stay in CodInfo's fourth
                    // and fifth parameter slots.
                    CodInfo(
                        tracking_code = tracking_code,
                        service_type = service_type,
                        itemType = itemType,
                        date,
                        time,
                        startPostCode = origion_destination,
                        endPostCode = des_destination,
                        startDestination = des_origin,
                        endDestination = des_des
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The detail cards share the same horizontal padding, full width and
                    // elevation; only the content composable inside each one differs.
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        elevation = 5.dp
                    ) {
                        ParcelSummaryContent(context, response)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        elevation = 5.dp
                    ) {
                        ParcelBranchContent(context, response)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        elevation = 5.dp
                    ) {
                        ParcelDateContent(context, viewModel, response)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        elevation = 5.dp
                    ) {
                        // The context is passed under the parameter name all, which
                        // CodEntryContent uses for every string lookup.
                        CodEntryContent(all = context,
                            codContainerState = codContainerState,
                            codeTwoState = codeTwoState,
                            codeThreeState = codeThreeState,
                            response = response,
                            viewModel = viewModel,
                            currentDate = currentDate
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier.padding(
                            horizontal = 12.dp,
                            vertical = 0.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The submit button is yellow only while the confirmation box is ticked.
                        // The colour is only a visual cue, because submitCod itself returns at
                        // once while the box is unticked.
                        val bg = if (viewModel.checkBox.value) {
                            yellow
                        } else {
                            gray_text
                        }
                        ColorButton(title = stringResource(R.string.summit_done), color = bg, contentColor = black){
                            // submitCod runs in the click handler, outside composition. It reports
                            // problems only by setting show or showDialog, which recomposes this
                            // screen with an alert.
                            submitCod(viewModel, codContainerState, codeTwoState, codeThreeState, response, show,showDialog)
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            if (show.value) {
                // Each flag drives its own CODAlert, and each dialog clears only its own flag.
                // Both can appear together if both flags are true.
                CODAlert(show, ViewUtil(context).getString(context, R.string.wrong_cod_code))
            }
            if(showDialog.value){
                CODAlert(showDialog,"You leave blank!")
            }
            if (viewModel.codState.value.isLoading || viewModel.codClearanceState.value.isLoading) {
                // The full-size loader covers the scaffold while either the parcel fetch or the
                // clearance request reports isLoading.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    DialogUtils.LoadingLottie()
                }
            }

            DialogUtils.ErrorDialogV2(
                appError = viewModel.codState.value.appError,authExpired = authExpired
            ) {
                // Both error dialogs end in the same removeError call on the view model, whichever
                // dialog is dismissed.
                dismissCodError(viewModel)
            }
            DialogUtils.ErrorDialogV2(

                appError = viewModel.codClearanceState.value.appError, authExpired = authExpired

            ) {
                dismissClearanceError(viewModel)
            }

            if(viewModel.codClearanceState.value.response != null){
                // This branch is entered on every composition that finds a clearance response, and
                // Toast.makeText is called directly in composition each time.
                Toast.makeText(
                    context, "COD clearance successful.", Toast.LENGTH_LONG
                ).show()
                // LaunchedEffect keyed on Unit starts once while this branch stays composed, so a
                // successful clearance leads to a single popBackStack.
                LaunchedEffect(Unit){
                    afterClearance(navController)

                }

            }
        }
    )


}

/**
 * Generic alert bound to a flag the caller owns. Both an outside tap and the button set the flag
 * to false, which removes the dialog on the next recomposition. The message is passed through
 * ViewUtil(context).getString before it is shown.
 */
@Composable
fun CODAlert(show: MutableState<Boolean>, message: String) {
    val context = LocalContext.current
    AlertDialog(onDismissRequest = {
        show.value = false
    }, confirmButton = {
        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp, top = 0.dp, end = 12.dp, bottom = 20.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = {
                show.value = false
            }) {
                AlertDismissLabel(context = context)

            }
        }
    }, text = {
       Text(text = ViewUtil(context).getString(context,message))
    })

}

/**
 * Header card with three rows. The first holds the tracking code on the left and the upper-cased
 * service type and item type on the right. The second shows the origin and destination branches
 * with their postcodes around an arrow, and the third the date and time. Every text goes through
 * ViewUtil(all).getString before display.
 */
@Composable
fun CodInfo(
    tracking_code: String,
    service_type: String,
    itemType: String,
    date: String,
    time:String,
    startPostCode: String,
    endPostCode: String,
    startDestination: String,
    endDestination: String
) {
    val all = LocalContext.current
    Card(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .fillMaxWidth(),
        elevation = 5.dp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start


        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = ViewUtil(all).getString(all,tracking_code),
                    fontSize = 16.sp,
                    style = TextStyle(
                        color = primary_color_dark
                    )
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = ViewUtil(all).getString(all,service_type.uppercase()),
                        fontSize = 14.sp,
                        style = TextStyle(
                            color = green_btn
                        )
                    )

                    Text(
                        text = " / ",
                        fontSize = 14.sp
                    )
                    Text(
                        text = ViewUtil(all).getString(all,itemType), fontSize = 14.sp,
                        style = TextStyle(
                            color = green_btn
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The origin and destination labels each have weight 1.8, so they split the width
                // left beside the arrow box equally and wrap to at most two lines. For example,
                // name "X" with postcode "123" renders as "X(123)".
                Text(
                    text = ViewUtil(all).getString(all,"$startDestination($startPostCode)"),
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    maxLines = 2

                )
                Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
                    ArrowSection()
                }
                Text(
                    text = ViewUtil(all).getString(all,"$endDestination($endPostCode)"),
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    style = TextStyle.Default
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = ViewUtil(all).getString(all,date), fontSize = 14.sp)
                Text(text = ViewUtil(all).getString(all,time), fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Three numeric fields that together form the COD code, limited to 2, 6 and 7 characters;
 * submitCod joins them in this order. Each field writes through its own view-model setter. The
 * codfirst, codsecond and codTree flags only choose the IME action each keyboard shows and gate
 * its key action.
 */
@Composable
fun CodeStction(
    codContainerState: TextFieldState,
    codeTwoState: TextFieldState,
    codeThreeState: TextFieldState,
    viewModel: DetailCodPendingViewModel,
    modifier: Modifier,

    ) {
    val all = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Each flag turns true once its field accepts an edit. Only codsecond is reset to false when
    // an edit is rejected.
    val codfirst = remember {
        mutableStateOf(false)
    }
    val codsecond = remember {
        mutableStateOf(false)
    }
    val codTree = remember {
        mutableStateOf(false)
    }
    val current = LocalSoftwareKeyboardController.current
    val text = remember {
        mutableStateOf("")
    }

    val result = remember {
        mutableStateOf("")
    }
    // Raises the entered number to the 15th power (empty when it is not a number), then hides the keyboard
    val callback = remember(current) {
        {
            result.value = try {
                text.value.toFloat().pow(15f).toString()
            } catch (e: NumberFormatException) {
                ""
            }
            current?.hide()
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first field accepts a proposed value only when it is shorter than 3 characters.
        // Typing a third digit into "12" proposes "123", so the setter is skipped and a toast
        // appears, and the field keeps showing "12".
        OutlinedTextField(
            value = ViewUtil(all).getString(all,codContainerState.text),
            onValueChange = {
                if(it.length < 3){
                    viewModel.onCodCodeContainerEnter(it)
                    codfirst.value = true
                }else{

                    Toast.makeText(
                        all,
                        "Cannot be more than 2 Number", Toast.LENGTH_LONG
                    ).show()
                }

            },
            modifier = modifier
                .width(30.dp)
                .height(50.dp),

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (codfirst.value) ImeAction.Next else ImeAction.Previous
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    if (codfirst.value) {
                        // Next moves focus only after the first field holds exactly two
                        // characters; with fewer, the key does nothing.
                        if (codContainerState.text.length == 2) {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    }
                }

            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The second field applies the same rule with a six-character limit. A rejected edit also
        // clears codsecond, which switches this field's IME action to None.
        OutlinedTextField(
            value = ViewUtil(all).getString(all,codeTwoState.text),
            onValueChange = {
                if(it.length < 7){
                    viewModel.onCodCodeTwoEnter(it)
                    codsecond.value = true
                }else{
                    codsecond.value = false
                    Toast.makeText(
                        all,
                        "Cannot be more than 6 Number", Toast.LENGTH_LONG
                    ).show()
                }

            },
            modifier = modifier
                .fillMaxWidth()
                .weight(2f)
                .height(50.dp),

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (codsecond.value) ImeAction.Next else ImeAction.None
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    if (codsecond.value) {
                        // Focus moves forward from here only when the first field holds two
                        // characters. When codsecond is false, the key moves focus back instead.
                        if (codContainerState.text.length == 2) {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    } else {
                        focusManager.moveFocus(FocusDirection.Previous)
                    }
                }

            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The third field allows up to seven characters. Done runs the callback only after this
        // field has accepted at least one edit.
        OutlinedTextField(
            value = ViewUtil(all).getString(all,codeThreeState.text),
            onValueChange = {
                if(it.length < 8){
                    viewModel.onCodCodeThreeEnter(it)
                    codTree.value = true
                }else{

                    Toast.makeText(
                        all,
                        "Cannot be more than 7 Number", Toast.LENGTH_LONG
                    ).show()

                }

            },
            modifier = modifier
                .fillMaxWidth()
                .weight(2f)
                .height(50.dp),

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (codTree.value) ImeAction.Done else ImeAction.Previous
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (codTree.value) {
                        callback()
                    }
                }

            )

        )
    }
}

/**
 * Customer and amounts of the parcel; the amount to collect is actual_amount.
 */
@Composable
fun ParcelSummaryContent(context: Context, response: CODParcel) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        ListTileSection(
            title = ViewUtil(context).getString(context, "ဝယ်ယူသူ"),
            value = ViewUtil(context).getString(context, response.customer_name)
        )
        Spacer(modifier = Modifier.height(12.dp))
        ListTileSection(
            title = ViewUtil(context).getString(context, R.string.cod_amount),
            value = ViewUtil(context).getString(
                context,
                TextUtils.toMMNumber(response.actual_amount.toDouble().toInt()) + " ကျပ်"
            ),
            underLine = false
        )
    }
}

/**
 * Sender and receiver of the labelled parcel.
 */
@Composable
fun ParcelBranchContent(context: Context, response: CODParcel) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        ListTileSection(
            title = ViewUtil(context).getString(context, "ပေးပို့သူ"),
            value = ViewUtil(context).getString(context, response.label.source_name)
        )
        Spacer(modifier = Modifier.height(12.dp))
        ListTileSection(
            title = ViewUtil(context).getString(context, "လက်ခံသူ"),
            value = ViewUtil(context).getString(context, response.label.destination_name)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The last tile in each card passes underLine = false, unlike the tiles above it.
        ListTileSection(
            title = ViewUtil(context).getString(context, "လိပ်စာ"),
            value = ViewUtil(context).getString(context, response.label.destination_address),
            underLine = false
        )
    }
}

/**
 * Date and time the parcel was sent, split by the view model's formatters.
 */
@Composable
fun ParcelDateContent(context: Context, viewModel: DetailCodPendingViewModel, response: CODParcel) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        // Unlike the header card, which uses created_at, both values here are derived from sent_at
        // through the same two formatters.
        ListTileSection(
            title = ViewUtil(context).getString(context, "ပေးပို့သည့်ရက်"),
            value = ViewUtil(context).getString(context, viewModel.getParcelDate(response.sent_at))
        )
        Spacer(modifier = Modifier.height(12.dp))
        ListTileSection(
            title = ViewUtil(context).getString(context, "အချိန်"),
            value = ViewUtil(context).getString(context, viewModel.getParcelTime(response.sent_at)),
            underLine = false
        )
    }
}

/**
 * The COD code entry: instructions, the three code fields, and the confirmation box the submit
 * button waits for.
 */
@Composable
fun CodEntryContent(
    all: Context,
    codContainerState: TextFieldState,
    codeTwoState: TextFieldState,
    codeThreeState: TextFieldState,
    response: CODParcel,
    viewModel: DetailCodPendingViewModel,
    currentDate: String
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three instruction strings are joined with single spaces into one paragraph.
        Text(
            text = ViewUtil(all).getString(all, R.string.cod_text_1) + " " +
                    ViewUtil(all).getString(all, R.string.cod_text_2) + " " +
                    ViewUtil(all).getString(all, R.string.cod_text_3),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The tracking code is shown in parentheses after the label, so the user can see which
        // parcel the code belongs to.
        Text(
            text = ViewUtil(all).getString(all, R.string.label_cod_code) + " (${response.tracking_code})",
            fontSize = 14.sp,
            color = primary_color_dark
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Modifier is passed bare, so each field's size comes only from the width, weight and
        // height that CodeStction adds.
        CodeStction(
            codContainerState = codContainerState,
            codeTwoState = codeTwoState,
            codeThreeState = codeThreeState,
            viewModel = viewModel,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Ticking the box writes straight to viewModel.checkBox. That value both recolours the
        // submit button and lets submitCod proceed.
        SimpleCheckBox(
            title = viewModel.getCheckBoxText(all),
            checked = viewModel.checkBox.value,
            onCheckChanged = { viewModel.checkBox.value = it }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // currentDate was formatted by the screen during composition and is only displayed here.
        Text(text = ViewUtil(all).getString(all, currentDate), fontSize = 14.sp)
    }
}

/**
 * Label of CODAlert's dismiss button, drawn in primary_color_dark and looked up through ViewUtil
 * like every other text on the screen.
 */
@Composable
fun AlertDismissLabel(context: Context) {
    Text(text = ViewUtil(context).getString(context, "အိုကေ"), color = primary_color_dark)
}

/**
 * Sends the entered code once the confirmation box is ticked: blank fields raise showDialog and a
 * code other than the parcel's cod_code raises show.
 */
fun submitCod(
    viewModel: DetailCodPendingViewModel,
    codContainerState: TextFieldState,
    codeTwoState: TextFieldState,
    codeThreeState: TextFieldState,
    response: CODParcel,
    show: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // Order matters here. An unticked box ends the call silently, with no alert. The blank check
    // comes before the code comparison, so empty fields open the blank alert, not the mismatch
    // alert.
    if (!viewModel.checkBox.value) return
    viewModel.validate()
    // validated is read right after validate() in the same call, so this check uses whatever value
    // validate left there.
    if (!viewModel.validated.value) {
        showDialog.value = true
        return
    }
    // The parts are joined without separators in field order. For example, "12" + "345678" +
    // "9012345" gives "123456789012345", which must equal cod_code exactly.
    val codCode = codContainerState.text + codeTwoState.text + codeThreeState.text
    if (codCode != response.cod_code) {
        show.value = true
        return
    }
    // Only a matching code reaches this call, which sends the view model's id with the joined
    // code. Its loading, error and response states come back through codClearanceState.
    viewModel.CODClearance(viewModel.id, codCode)
}

/**
 * Called from the screen's LaunchedEffect after a clearance response arrives; popping the back
 * stack leaves this screen.
 */
fun afterClearance(navController: NavController) {
    navController.popBackStack()
}

/**
 * Both dismiss helpers make the same removeError call. Which error state it clears is decided by
 * the view model, not by the dialog that was dismissed.
 */
fun dismissCodError(viewModel: DetailCodPendingViewModel) {
    viewModel.removeError()
}

fun dismissClearanceError(viewModel: DetailCodPendingViewModel) {
    viewModel.removeError()
}
