/*
 * Builds the Compose UI for completing a delivery: a scaffold with a back-arrow top bar that hosts
 * CompleteDeliverContent, plus reusable pieces for picking the receiver and for typing a
 * receiver's name and phone on someone's behalf. Data flows in both directions through
 * CompleteDeliverViewModel. The screen reads completeLabelDetailState, and the input handlers
 * write back to viewModel fields (selectedValue, name, phone) and call onReceiverNameEnter or
 * onReceiverPhoneEnter. The error strings those calls leave in receiverNameState and
 * receiverPhoneState are read on the next composition to show warnings. Most displayed text is
 * passed through ViewUtil.getString before it is shown.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.ReceiverSuccess
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.yellow
import okhttp3.MultipartBody
import se.warting.signaturepad.SignaturePadAdapter

/**
 * Entry composable for the delivered step; it only wires the top bar and padding and delegates all
 * body content to CompleteDeliverContent, passing it the view model plus the local values and
 * remembered state holders created here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CompleteDeliverScreen(
    navController: NavController,
    authuExpired: () -> Unit,
    model: CompleteDeliverViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Reading the state's value here subscribes this composable to it, so a new
    // completeLabelDetailState value recomposes the whole screen and hands CompleteDeliverContent
    // the fresh labelDetail.
    val state = model.completeLabelDetailState.value
    val labelDetail = state.labelDetail
    // These four are plain locals, not remembered state: every recomposition recreates them as
    // null, and CompleteDeliverContent receives those null values as arguments.
    var padAdapter: SignaturePadAdapter? = null
    var imgFileMultiPart: MultipartBody.Part? = null
    var receiverSuccess: ReceiverSuccess? = null
    var receiverSuccessModel: ReceiverSuccessModel? = null
    val signature = ViewUtil(context).getString(context, R.string.receiver_sign)
    // remember keeps the first value only, so sign starts as the resolved signature string and
    // later recompositions do not reset it even though signature is looked up again each time.
    val sign = remember { mutableStateOf(signature) }
    // passMode starts empty and needPassword false; both are passed down as MutableState so the
    // content can change them and have the change survive recomposition here.
    val passMode = remember { mutableStateOf("") }
    val needPassword = remember { mutableStateOf(false) }


    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                title = stringResource(id = R.string.delivered),
                navController = navController
            )
        }, content = { paddingValues ->
            BoxWithConstraints(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    )
            ) {

                // Arguments are positional, so their order must match CompleteDeliverContent's
                // parameter order exactly; swapping two values of the same type, such as sign and
                // passMode, would still compile.
                CompleteDeliverContent(
                    model,
                    state,
                    authuExpired,
                    context,
                    navController,
                    padAdapter,
                    sign,
                    signature,
                    imgFileMultiPart,
                    receiverSuccess,
                    receiverSuccessModel,
                    labelDetail,
                    passMode,
                    needPassword
                )
            }
        },
    )
}

/**
 * Shows two radio options, the destination contact and a fixed string, and records the tapped one
 * in viewModel.selectedValue.
 */
@Composable
fun RadioBtnSection(viewModel: CompleteDeliverViewModel) {
    val context = LocalContext.current
    // The first option is built by concatenation: dest_name "N" and dest_phone "P" give "N ( P)".
    val radioOptions = listOf(
        viewModel.dest_name + " ( " + viewModel.dest_phone + ")",
        ViewUtil(context).getString(context, "\u1000\u102d\u102f\u101a\u103a\u1005\u102c\u1038")
    )
    // The first option is preselected only in this local state; viewModel.selectedValue is not
    // written until a row is tapped. Because remember has no key, if dest_name or dest_phone later
    // change, the stored text no longer equals either option and neither appears selected.
    val selectedValue = remember { mutableStateOf(radioOptions[0]) }
    // Both lambdas are remembered so the same instances, closing over the same selectedValue
    // holder, are reused on every recomposition.
    val isSelectedItem: (String) -> Boolean = remember { { selectedValue.value == it } }
    val onChangeState: (String) -> Unit = remember { { selectedValue.value = it } }
    radioOptions.forEach { text ->
        Row(
            Modifier
                .selectable(
                    selected = isSelectedItem(text),
                    onClick = {
                        onChangeState(text)
                        viewModel.selectedValue = selectedValue.value
                    },
                    role = Role.RadioButton
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null so the whole row's selectable handles the tap and the accessibility
            // role, instead of the button being a second click target.
            RadioButton(
                selected = isSelectedItem(text),
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = green_btn,
                    unselectedColor = green_btn
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = ViewUtil(context).getString(context, text),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Two stacked input boxes for a receiver's name and phone. Each edit stores the text on the view
 * model and runs its validation, whose error string then drives the warning icon, the isError flag
 * and the message under the field.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun onBehalfOfSection(viewModel: CompleteDeliverViewModel) {
    val context = LocalContext.current
    // Reading the state values here makes this composable recompose when validation publishes a
    // new error for either field.
    val nameState = viewModel.receiverNameState.value
    val phoneState = viewModel.receiverPhoneState.value

    // The controller can be null when no software keyboard is available, hence the safe calls in
    // the Done handlers.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, end = 12.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = gray_text,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(3.dp)
            ) {
                // Name field: the raw text is stored in viewModel.name before onReceiverNameEnter
                // validates it; the displayed value is viewModel.name passed through
                // ViewUtil.getString.
                TextField(
                    value = ViewUtil(context).getString(context, viewModel.name),
                    onValueChange = {
                        viewModel.name = it
                        viewModel.onReceiverNameEnter(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    textStyle = TextStyle(
                        textAlign = TextAlign.Start,
                    ),
                    placeholder = {
                        Text(
                            text = ViewUtil(context).getString(context, "\u1021\u1019\u100a\u103a"),
                            style = TextStyle(
                                color = greyTextField,
                            )
                        )
                    },
                    trailingIcon = {
                        if (nameState.error.isNotEmpty()) {
                            Icon(
                                Icons.Filled.Warning,
                                "error",
                                tint = MaterialTheme.colors.error
                            )
                        }
                    },
                    isError = nameState.error.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = yellow,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = primary_color
                    ),
                )
                // The error line appears only for a non-empty error string, so an empty string
                // from validation means the input is accepted and the box keeps its normal height.
                if (nameState.error.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(start = 10.dp)
                    ) {
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            text = ViewUtil(context).getString(context, nameState.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }

                }
            }
        }
        // Small gap separating the name box from the phone box.
        Spacer(modifier = Modifier.height(5.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = gray_text,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            Column {
                // Phone field: unlike the name field, onReceiverPhoneEnter runs before
                // viewModel.phone is assigned, so validation receives the new text as its argument
                // while the property still holds the old value.
                TextField(
                    value = ViewUtil(context).getString(context, viewModel.phone),
                    onValueChange = {
                        viewModel.onReceiverPhoneEnter(it)
                        viewModel.phone = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    textStyle = TextStyle(
                        textAlign = TextAlign.Start,
                    ),
                    placeholder = {
                        Text(
                            text = ViewUtil(context).getString(context, "\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a"),
                            style = TextStyle(
                                color = greyTextField,
                            )
                        )
                    },
                    trailingIcon = {
                        if (phoneState.error.isNotEmpty()) {
                            Icon(
                                Icons.Filled.Warning,
                                "error",
                                tint = MaterialTheme.colors.error
                            )
                        }
                    },
                    isError = phoneState.error.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = yellow,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = primary_color
                    ),
                )

                // Same conditional error line as the name field, driven by phoneState.error.
                if (phoneState.error.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(start = 10.dp)
                    ) {
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            text = ViewUtil(context).getString(context, phoneState.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }

                }
            }
        }
        // Bottom gap so the scrolled content does not end flush against what follows.
        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * Generic horizontal radio group. It keeps its own selection, starting at startValue, and reports
 * each choice to click; needPadding adds only a 20dp start inset.
 */
@Composable
fun RadioButtonContentRow(
    list: List<String>,
    click: (viewData: String) -> Unit,
    selectColor: Color,
    unselectColor: Color,
    startValue: String,
    needPadding: Boolean = false
) {
    // startValue seeds the selection on first composition only; later values are ignored. If it
    // matches no entry in list, nothing shows as selected until a tap.
    val selected = remember { mutableStateOf(startValue) }
    val state = remember { mutableStateOf("") }
    // Both branches mark the row as a selectable group for accessibility; they differ only by the
    // extra start padding.
    val modifier = if (!needPadding) {
        Modifier
            .selectableGroup()
            .fillMaxWidth()
    } else {
        Modifier
            .selectableGroup()
            .fillMaxWidth()
            .padding(start = 20.dp)
    }
    Row(
        modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Selection is decided by string equality, so duplicate entries in list would all appear
        // selected together.
        list.forEach { value ->
            Row(
                Modifier
                    .selectable(
                        selected = (selected.value == value),
                        onClick = {
                            selected.value = value
                            click(selected.value)
                            state.value = value
                        },
                        role = Role.RadioButton
                    )
                    .padding(start = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike RadioBtnSection, the button keeps its own onClick with the same body as
                // the row's, so tapping the circle or the label both update the selection and
                // report it once.
                RadioButton(
                    modifier = Modifier.padding(end = 8.dp),
                    selected = (selected.value == value),
                    onClick = {
                        selected.value = value
                        click(selected.value)
                        state.value = value
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = selectColor,
                        unselectedColor = unselectColor
                    )
                )
                // Labels are shown exactly as given in list, without going through
                // ViewUtil.getString.
                Text(
                    text = value,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
