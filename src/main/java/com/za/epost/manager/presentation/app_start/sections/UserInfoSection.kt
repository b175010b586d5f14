/*
 * Builds a drawer header with the signed-in user's name, position and office, and a QR profile
 * screen that shows the user's photo, role, branch, phone numbers and a bitmap, all read from
 * QrCodeViewModel. The header's QR button is visible only while the drawer is open, and tapping it
 * closes the drawer and navigates to "qr_code_screen". On the profile screen, tapping the phone
 * row opens UpdatePhone. Its text field feeds the view model through phoneChanged, and its button
 * calls submitPhone, which validates and then adds the phone. The screen then reads addPhoneState
 * to show a loading animation, an error dialog or a success toast.
 */
package com.za.epost.manager.presentation.app_start.sections

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.skydoves.landscapist.glide.GlideImage
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.UserData
import com.za.epost.manager.presentation.app_start.QrCodeViewModel
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Header for the navigation drawer. The Box stacks the QR button over the bottom-end corner of the
 * coloured column. Each userData string passes through ViewUtil.getString before it is shown.
 */
@Composable
fun UserInfoScreen(
    userData: UserData,
    scaffoldState: ScaffoldState,
    navController: NavController
) {
    // Tied to this composition; userQrClick needs it because drawerState.close() is a suspending
    // call and cannot run directly from a click.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(primary_color)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.myanmar_post_logo),
                contentDescription = "",
                modifier = Modifier.width(70.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = ViewUtil(context).getString(context, userData.name),
                color = white,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = ViewUtil(context).getString(context, userData.position),
                color = white.copy(0.7f),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = ViewUtil(context).getString(context, userData.office),
                color = white.copy(0.7f),
                fontSize = 14.sp
            )
        }

        // Read during composition, so the header composes again when the drawer state changes, and
        // AnimatedVisibility scales the QR button in or out.
        val isDrawerOpen: Boolean = scaffoldState.drawerState.isOpen

        AnimatedVisibility(
            visible = isDrawerOpen,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 25.dp),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            // Modifier order sets the sizes. 60dp wide minus 12dp padding on each side leaves a
            // 36dp clipped, clickable white tile. Minus 8dp more on each side leaves 20dp for the
            // QR drawable, so the outer 12dp ring does not respond to taps.
            Image(
                painter = painterResource(id = R.drawable.user_qr),
                contentDescription = "",
                modifier = Modifier
                    .width(60.dp)
                    .padding(12.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(
                        onClick = userQrClick(
                            navController,
                            scope,
                            scaffoldState,
                        )
                    )
                    .background(white, shape = RoundedCornerShape(5.dp))
                    .padding(8.dp)
            )
        }
    }

}

/**
 * Needs model.userInfo, its user, the user's phones, role, role name, current_branch and
 * model.bitmap to be non-null by the time this composes; each is forced with !!, so a missing
 * value throws NullPointerException. authExpired is passed on to the error dialog.
 */
@Composable
fun QrCodeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: QrCodeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val dialogOpen = remember { mutableStateOf(false) }
    // This placeholder stays on screen only while the user has no phones.
    val phone = remember { mutableStateOf("09 xxxxxxxxxx") }
    val phones = model.userInfo!!.user!!.phones!!
    // Runs on each composition. Phones are shown as one comma-joined string, e.g. ["0911", "0922"]
    // becomes "0911,0922".
    if (phones.isNotEmpty()) {
        phone.value = phones.joinToString(",")
    }

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController, scaffoldState = scaffoldState, title = ""
            )
        },
    ) {
        Column(
            modifier = Modifier.padding(it),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A 40dp coloured band placed in the same Box as the photo, so the photo is drawn
                // over it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(primary_color)
                )
                // 130dp of padding on each side narrows the photo to the middle of the row,
                // whatever the loaded image's size.
                GlideImage(
                    imageModel = { model.userInfo!!.user!!.profile_picture },
                    modifier = Modifier
                        .height(100.dp)
                        .padding(horizontal = 130.dp),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The name goes through a string template, so a null name is shown as the text "null"
            // instead of throwing.
            Text(text = ViewUtil(context).getString(context, "${model.userInfo!!.user!!.name}"))
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = ViewUtil(context).getString(context, "${model.userInfo!!.user!!.role!!.name!!.mm}")
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Shows the branch name followed by its postcode in brackets, e.g. name_mm "A" and
            // postcode "11181" give "A(11181)".
            Text(
                text = ViewUtil(context).getString(
                    context,
                    model.userInfo!!.user!!.current_branch!!.name_mm + "(" + model.userInfo!!.user!!.current_branch!!.postcode + ")"
                ),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The whole row is the tap target; setting dialogOpen makes the block below compose
            // UpdatePhone.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { dialogOpen.value = true }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Icon(Icons.Default.Phone, "", tint = primary_color)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = ViewUtil(context).getString(context, phone.value))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Needs model.bitmap to be set before this screen composes.
            Image(
                bitmap = model.bitmap!!.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier.size(250.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = ViewUtil(context).getString(context, "Support By Northwind Labs"),
                fontSize = 12.sp
            )
        }
        // While the dialog is open, any non-null text in the view model's phoneState replaces the
        // displayed phone, so the row follows what is typed.
        if (dialogOpen.value) {
            UpdatePhone(dialogOpen, model)
            if (model.phoneState.value.text != null) {
                phone.value = model.phoneState.value.text!!
            }
        }

        //Loading dialog
        if (model.addPhoneState.value.isLoading) {
            // Fills the whole content area so the loading animation is centred over the screen
            // while addPhoneState reports loading.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DialogUtils.LoadingLottie()
            }
        }

        //Error Dialog
        val error = model.addPhoneState.value.appError
        // Composed on every pass with whatever appError holds. Dismissing it calls removeError on
        // the model through dismissErrorDialog.
        DialogUtils.ErrorDialogV2(
            appError = error,
            authExpired = { authExpired() },
            onDialogDismiss = dismissErrorDialog(model)
        )
    }

    // A non-null response from adding the phone is the success signal for the toast.
    if (model.addPhoneState.value.response != null) {
        Toast.makeText(context, "Update Phone No. Successful", Toast.LENGTH_LONG).show()
    }
}

/**
 * Phone entry dialog. The field text is kept in local remembered state, so it starts empty each
 * time the dialog re-enters composition after being closed. Validation state lives in the view
 * model's phoneState.
 */
@Composable
fun UpdatePhone(show: MutableState<Boolean>, viewModel: QrCodeViewModel) {
    // A snapshot from this composition. submitPhone sends this snapshot's text, not a fresh read
    // of phoneState made when the button is pressed.
    val state: TextFieldState = viewModel.phoneState.value
    val field = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Can be null, so hiding the keyboard on Done is skipped when no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The dialog closes only when submitPhone finds validation passed; otherwise it
                // stays open with the error shown through isError.
                TextButton(onClick = submitPhone(viewModel, state, show)) {
                    updatePhoneButtonLabel(context = context)
                }
            }
        },
        title = {
            Text(text = ViewUtil(context).getString(context, "ဖုန်းနံပါတ်ဖြည့်သွင်းပါ"))
        },
        text = {
            TextField(
                value = ViewUtil(context).getString(context, field.value),
                onValueChange = phoneChanged(field, viewModel),
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                ),
                placeholder = { phonePlaceholder(context) },
                isError = state.error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = white,
                    cursorColor = yellow,
                    focusedIndicatorColor = Color.Yellow,
                    focusedLabelColor = Color.Gray
                ),
            )
        }
    )

}

/**
 * Returns a click handler. Closing the drawer is launched in a coroutine, so navigate runs at once
 * without waiting for the close animation to finish.
 */
fun userQrClick(
    navController: NavController,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
): () -> Unit = {
    scope.launch { scaffoldState.drawerState.close() }
    navController.navigate("qr_code_screen")
}

/**
 * Clears the model's error through removeError, which the error dialog uses as its dismiss action.
 */
fun dismissErrorDialog(model: QrCodeViewModel): () -> Unit = { model.removeError() }

/**
 * validate() must run before validated is read, because the check reads the result it produces.
 * When the result is false, nothing is sent and show is left unchanged.
 */
fun submitPhone(viewModel: QrCodeViewModel, state: TextFieldState, show: MutableState<Boolean>): () -> Unit = {
    viewModel.validate()
    if (viewModel.validated.value) {
        viewModel.addPhone(state.text)
        show.value = false
    }
}

/**
 * Each keystroke updates both the local field and the view model, so the dialog's text and the
 * validation input stay the same.
 */
fun phoneChanged(field: MutableState<String>, viewModel: QrCodeViewModel): (String) -> Unit = {
    field.value = it
    viewModel.onReceiverPhoneEnter(it)
}

/**
 * TextField shows this only while the field text is empty.
 */
@Composable
fun phonePlaceholder(context: Context) {
    Text(text = ViewUtil(context).getString(context, "09 xxxxxxxxxx"), color = Color.Gray)
}

@Composable
fun updatePhoneButtonLabel(context: Context) {
    // Label for the dialog's confirm button, in the primary colour.
    Text(text = ViewUtil(context).getString(context, "Update"), color = primary_color)
}
