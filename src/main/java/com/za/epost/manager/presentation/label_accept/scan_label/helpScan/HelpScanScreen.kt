/*
 * Renders a screen with two ways to start a tracking-code search through HelpScanViewModel: a
 * dialog for typing a mailbag label, and a button that navigates to "qr_screen", whose scanned
 * codes are read back from the current back stack entry's saved state under "labels". Every code
 * goes to viewModel.searchTrackingCode. While searchResultState reports loading, a Lottie overlay
 * covers the screen, and errors go to ErrorDialogV2. Once searchSuccess is true and a result is
 * present, the screen navigates to help_scan_detail_screen with the result's fields placed in the
 * route. The dialog and the screen share the view model's newMailbagState, validate and validated,
 * and a local showDialog flag decides whether the dialog is composed.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan

import android.content.Context
import android.util.Log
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white_pale

/**
 * authExpired is only forwarded to the error dialog, and viewModel defaults to the instance Hilt
 * provides for the current navigation entry.
 */
@Composable
fun HelpScanScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: HelpScanViewModel = hiltViewModel()
) {
    // Remembered so the dialog's open state survives recomposition; the first button sets it true,
    // and dismissing or a successful confirm sets it false.
    val showDialog = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopBarWithBackArrow(title = "\u1005\u1000\u1019\u103a\u1016\u1010\u103a\u101b\u1014\u103a", navController)
        }) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                // The instruction text is a fixed string passed through
                // ViewUtil(context).getString before display.
                Text(
                    ViewUtil(context).getString(
                        context,
                        "\u1019\u103c\u1031\u1015\u103c\u1004\u103a\u1010\u103d\u1004\u103a \u1021\u1019\u103e\u1014\u103a\u1010\u1000\u101a\u103a \u101b\u1031\u102c\u1000\u103a\u101b\u103e\u102e\u1014\u1031\u1015\u102b\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 \u1015\u1031\u1038\u101d\u1031\u104d\u1019\u101b\u1015\u102b\u1000 \u1016\u103c\u1031\u101b\u103e\u1004\u103a\u1038\u1006\u1031\u102c\u1004\u103a\u101b\u103d\u1000\u103a\u101b\u1014\u103a"
                    )
                )


                Spacer(modifier = Modifier.height(12.dp))

                // Both buttons take weight 1f, so they split the row width equally after the 5dp
                // spacer.
                Row(verticalAlignment = Alignment.Top) {
                    // Opens the typed-label dialog by flipping showDialog; the dialog itself is
                    // composed further down, outside the Scaffold.
                    Button(onClick = showMailbagDialogAction(showDialog),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = green_btn, contentColor = black
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)) {
                        showMailbagButtonContent(context)
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // Opens the camera scanner; its codes are picked up by the LaunchedEffect at
                    // the end of this function when the screen is composed again.
                    Button(
                        onClick = navigateToSearchAction(navController),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = primary_color, contentColor = black
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                    ) { navigateButtonContent(context) }
                }
            }
        }

    }
    // LaunchedEffect sits inside the branch, so it starts when searchSuccess turns true with a
    // result present and is cancelled if either goes away. Keyed on Unit, it navigates at most
    // once for each time the branch is entered, and clears searchSuccess so that coming back
    // from the detail screen stays here.
    if (viewModel.searchSuccess.value && viewModel.searchResultState.value.searchResult != null) {
        LaunchedEffect(key1 = Unit, block = {
            viewModel.searchResultState.value.searchResult!!.accept_branch_id
            val destination_phone =
                if (viewModel.searchResultState.value.searchResult!!.destination_phone?.isNotEmpty() == true) {
                    // Joins the result's phone list with commas, so ["091","092"] becomes
                    // "091,092"; a null or empty list becomes "-" so this route segment is never
                    // empty.
                    viewModel.searchResultState.value.searchResult!!.destination_phone!!.joinToString(
                        ","
                    )
                } else {
                    "-"
                }
            viewModel.searchSuccess.value = false
            navController.navigate(
                route = "help_scan_detail_screen/${viewModel.searchResultState.value.searchResult!!.tracking_code}/" +
                        "1/${viewModel.searchResultState.value.searchResult!!.id}/${viewModel.searchResultState.value.searchResult!!.destination_name}" +
                        "/$destination_phone/${viewModel.searchResultState.value.searchResult!!.status}"
            )
        })

    }
    // Drawn after the Scaffold so it sits on top of the content; the full-size Box centers the
    // animation.
    if (viewModel.searchResultState.value.isLoading) {

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    // Composed on every pass and given appError; dismissing it calls removeError. The authExpired
    // wrapper is remembered with authExpired as its key, so the lambda keeps the same identity
    // across recompositions until the callback changes.
    DialogUtils.ErrorDialogV2(viewModel.searchResultState.value.appError,
        authExpired = remember(authExpired) { { authExpired() } },
        onDialogDismiss = { viewModel.removeError() })
    // The dialog exists only while showDialog is true; closing it removes it from composition
    // entirely.
    if (showDialog.value) {
        AddMailbagLabel(showDialog, navController, viewModel)
    }

    // Labels handed back through this entry's saved state
    val secondScreenResult = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("labels")
        ?.observeAsState()
    // Keyed on Unit, this runs once each time HelpScanScreen enters composition, such as on
    // returning from qr_screen. It reads only the value present at that moment and does not react
    // to later changes.
    LaunchedEffect(key1 = Unit, block = {
        if (secondScreenResult?.value != null) {
            // Codes arrive as one comma-separated string, so "AB1, CD2" splits into "AB1" and "
            // CD2".
            val mailbagList = secondScreenResult?.value!!.split(",")
            Log.d("tcod", secondScreenResult.value + " " + mailbagList.size)

            // Each part has all spaces removed and is searched separately, so the example gives
            // two searches, "AB1" and "CD2", each updating the same searchResultState.
            mailbagList.forEach { mailbag ->
                val tcode = mailbag.replace(" ", "")
                viewModel.searchTrackingCode(tcode)
            }
            // Removing the key after use stops the same labels from being searched again the next
            // time this screen enters composition.
            navController.currentBackStackEntry?.savedStateHandle?.remove<String>("labels")
        }
    })


}


/**
 * Reads newMailbagState from the view model on each recomposition, so the text field and its error
 * reflect onNewMailbagEnter and validate.
 */
@Composable
fun AddMailbagLabel(
    show: MutableState<Boolean>, navController: NavController, viewModel: HelpScanViewModel
) {
    val newMailbagState = viewModel.newMailbagState.value
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Tapping outside or pressing back only closes the dialog; no search is made. The handler is
    // remembered with show as its key.
    AlertDialog(onDismissRequest = remember(show) { { show.value = false } },
        title = {
            Column {
                val mailbag = ViewUtil(context).getString(context, "Enter mailbag label")
                Text(
                    text = mailbag, color = black, fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(16.dp))

                // The field is controlled: its value comes from the view model, and each keystroke
                // goes through onNewMailbagEnter, so the shown text changes only when
                // newMailbagState is updated.
                TextField(value = newMailbagState.text,
                    onValueChange = mailbagValueChangeAction(viewModel),
                    singleLine = true,
                    placeholder = { mailbagPlaceholder(context) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember(
                            keyboardController
                        ) { hideKeyboardOnDone(keyboardController) }),
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = white_pale,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
                // The error line appears only for a non-empty error, and the error text is itself
                // passed through getString.
                if (newMailbagState.error.length > 0) {
                    Text(
                        text = ViewUtil(context).getString(
                            context, newMailbagState.error
                        ), color = primary_color, fontSize = 14.sp
                    )
                }
            }
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This is the only way to submit; the keyboard's Done action just hides the
                // keyboard.
                TextButton(
                    onClick = addMailbagConfirmAction(
                        viewModel, show, newMailbagState, context
                    ), modifier = Modifier
                        .background(color = green_btn, RoundedCornerShape(10.dp))
                ) {

                }
            }
        }
    )
}

/**
 * Returns a click handler that opens the dialog on the next recomposition.
 */
fun showMailbagDialogAction(showDialog: MutableState<Boolean>): () -> Unit = { showDialog.value = true }

@Composable
fun showMailbagButtonContent(context: Context) {
    // The button label is a fixed string passed through getString.
    Text(text = ViewUtil(context).getString(context, "\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u1019\u100a\u103a"), color = black)
}

/**
 * Opens the multi-scan camera; the codes come back under "labels" in this entry's saved state.
 */
fun navigateToSearchAction(navController: NavController): () -> Unit = { navController.navigate("qr_screen") }

@Composable
fun navigateButtonContent(context: Context) {
    // The button label is a fixed string passed through getString.
    Text(text = ViewUtil(context).getString(context, "\u1005\u1000\u1004\u103a\u1016\u1010\u103a\u1019\u100a\u103a"), color = black)
}

/**
 * Forwards every edit unchanged; any trimming or checking is left to the view model.
 */
fun mailbagValueChangeAction(viewModel: HelpScanViewModel): (String) -> Unit = { viewModel.onNewMailbagEnter(it) }

@Composable
fun mailbagPlaceholder(context: Context) {
    // The placeholder shows while the field is empty.
    Text(text = ViewUtil(context).getString(context, "Mailbag label"))
}

/**
 * Hides the soft keyboard if a controller is available; with a null controller, Done does nothing.
 */
fun hideKeyboardOnDone(keyboardController: SoftwareKeyboardController?): KeyboardActionScope.() -> Unit = {
    keyboardController?.hide()
}

/**
 * Searches the typed code once it passes validation, and closes the dialog; an empty field keeps
 * the dialog open with its error.
 */
fun addMailbagConfirmAction(
    viewModel: HelpScanViewModel,
    show: MutableState<Boolean>,
    newMailbagState: TextFieldState,
    context: Context
): () -> Unit = {
    viewModel.validate()
    if (viewModel.validated.value) {
        // Closing before the search means the loading overlay, not the dialog, is visible while
        // the search runs.
        show.value = false
        // Uses the text captured when the dialog last composed, with every space removed, so "AB
        // 12 3" is searched as "AB123".
        viewModel.searchTrackingCode(newMailbagState.text.replace(" ", ""))
    }
}
