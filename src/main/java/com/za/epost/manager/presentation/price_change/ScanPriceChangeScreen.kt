/*
 * Renders a price-change screen that loads data through ScanPriceChangeViewModel, shows
 * instructions and a button that navigates to the "handover_qr_screen" route, then reacts to codes
 * returned under the "labels" key of the current back stack entry's saved state. Each returned
 * code that differs from the view model's tracking value replaces it and opens ConfirmDialog,
 * whose confirm button calls changePrice. The view model's changePriceState, cast to
 * CheckLockerState, then drives the loading overlay, the error dialog and SuccessDialog, whose OK
 * button pops the back stack.
 */
package com.za.epost.manager.presentation.price_change

import android.widget.Toast
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.FontAwesomeButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_accept.detail.sections.CheckLockerState
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun ScanPriceChangeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: ScanPriceChangeViewModel = hiltViewModel(),
) {
    // Shared with ConfirmDialog, which resets it to false from either button or on dismiss.
    val showConfirmDialog = remember {
        mutableStateOf(false)
    }
    val showSuccessDialog = remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    // This call sits in the composable body rather than in an effect, so it runs again on every
    // recomposition of this screen.
    viewModel.getPriceChangeData(context)
    // Null when there is no current back stack entry; otherwise observing the LiveData makes a
    // value posted under "labels" recompose this screen.
    val secondScreenResult = navController.currentBackStackEntry
        ?.savedStateHandle?.getLiveData<String>("labels")
        ?.observeAsState()

    // An empty view model title falls back to the change_price string resource.
    Scaffold(topBar = {
        val title =
            if (viewModel.title == "") stringResource(id = R.string.change_price) else viewModel.title
        TopBarWithBackArrow(title, navController)
    }) {
        Column(
            modifier = Modifier.padding(it).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // A null changeText is shown as "-".
            Text(
                text = ViewUtil(context).getString(context, viewModel.changeText ?: "-"),
                modifier = Modifier.fillMaxWidth(),
                color = black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(id = R.drawable.price_change_scan),
                contentDescription = "",
                modifier = Modifier.size(180.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = ViewUtil(context).getString(context, R.string.change_price_text),
                color = black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))
            Box(modifier = Modifier.width(180.dp)) {
                // The result of the scan is not returned from this call but read later through
                // secondScreenResult.
                FontAwesomeButton(title = "Scan Qr Code", faIconType = FaIcons.qrcode,
                    bgColor = primary_color,
                    fontColor = white,
                    iconColor = white,
                    onTap = {
                        navController.navigate("handover_qr_screen")
                    })
            }
        }
    }
    // Keyed on Unit, the effect starts once when this branch enters composition and reads the
    // value at that moment; later values posted while it stays composed do not restart it.
    if (secondScreenResult != null) {
        LaunchedEffect(key1 = Unit) {
            secondScreenResult.value?.let {
                // Codes are comma separated and stripped of spaces; with tracking "A1" and input
                // "A1, B2", A1 is skipped and B2 becomes tracking, so the last differing code wins
                // and one dialog opens.
                it.split(",").forEach {
                    val newCode = it.replace(" ", "")
                    if (newCode != viewModel.tracking.value) {
                        showConfirmDialog.value = true
                        viewModel.tracking.value = newCode
                    }
                }
            }
        }
    }

    // The cast throws ClassCastException if the state is any other type; a non-null LockerDetail
    // is taken as a finished price change.
    val stateResult = (viewModel.changePriceState.value as CheckLockerState).LockerDetail
    if (stateResult != null) {
        // Set during composition, so while LockerDetail stays non-null the success dialog reopens
        // on each recomposition even after being dismissed.
        showSuccessDialog.value = true
    }

    if (showSuccessDialog.value) {
        // The !! throws if tracking is still null when a result arrives.
        SuccessDialog(show = showSuccessDialog, qr = viewModel.tracking.value!!, navController)
    }
    val isLoading = (viewModel.changePriceState.value as CheckLockerState).isLoading
    // Drawn after the Scaffold so the loading animation sits above the screen content.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }

    val appError = (viewModel.changePriceState.value as CheckLockerState).appError
    // Dismissing the error dialog asks the view model to remove the error, and an expired session
    // is forwarded to the caller's authExpired.
    DialogUtils.ErrorDialogV2(appError = appError, authExpired = { authExpired() }, onDialogDismiss = {
        viewModel.removeError()
    })

    if (showConfirmDialog.value) {
        // The !! relies on the effect above having set tracking before the flag became true.
        ConfirmDialog(show = showConfirmDialog, viewModel = viewModel, qr = viewModel.tracking.value!!)
    }
}

/**
 * Shows a completion dialog whose title embeds qr in a fixed message; OK clears the flag and pops
 * the back stack, leaving this screen.
 */
@Composable
fun SuccessDialog(show: MutableState<Boolean>,qr:String, navController: NavController) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { show.value = false },
        buttons = {
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                // The flag is cleared before popping so the dialog is not redrawn on the way out.
                TextButton(
                    onClick = {
                        show.value = false
                        navController.popBackStack()
                    },
                    modifier = Modifier.background(
                        primary_color,
                        RoundedCornerShape(10.dp)
                    )
                ) {

                    Text(
                        text = ViewUtil(context).getString(context, "OK"),
                        color = white,
                        fontSize = 16.sp
                    )
                }
            }

        },
        title = {
            Text(
                text = ViewUtil(context).getString(context,"$qr ၏ စျေးနှုန်းပြောင်းလဲခြင်းအောင်မြင်ပါသည်။"),
                color = primary_color,
                fontSize = 18.sp
            )
        },
        text = {},
    )
}

/**
 * Asks the user to confirm the price change for qr; the first button only closes the dialog, the
 * second starts the change.
 */
@Composable
fun ConfirmDialog(show: MutableState<Boolean>,viewModel: ScanPriceChangeViewModel,qr:String) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { show.value = false },
        buttons = {
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancelling just clears the flag; tracking keeps the scanned code.
                TextButton(
                    onClick = {
                        show.value = false
                    },
                    modifier = Modifier.background(
                        primary_color,
                        RoundedCornerShape(10.dp)
                    )
                ) {

                    Text(
                        text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"),
                        color = white,
                        fontSize = 16.sp
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))
                // Confirming needs a non-null tracking and a non-null old.code; newProductPrice
                // itself is asserted with !!, so it throws if the view model has not loaded it
                // yet.
                TextButton(
                    onClick = {
                        show.value = false
                        if (viewModel.tracking.value != null && viewModel.newProductPrice!!.old.code != null) {
                            // The outcome is not returned here; it reaches the screen through
                            // changePriceState.
                            viewModel.changePrice()
                        } else {
                            // Shown instead of calling the view model when either required value
                            // is null.
                            Toast.makeText(context, "Please Check Tracking Code ", Toast.LENGTH_LONG)
                                .show()
                        }
                    },
                    modifier = Modifier.background(
                        primary_color,
                        RoundedCornerShape(10.dp)
                    )
                ) {

                    Text(
                        text = ViewUtil(context).getString(context, "သေချာပါသည်"),
                        color = white,
                        fontSize = 16.sp
                    )
                }
            }

        },
        title = {
            Text(
                text = ViewUtil(context).getString(context,"$qr ၏ စျေးနှုန်းပြောင်းလဲမည်မှာ သေချာပါသလား?"),
                color = primary_color,
                fontSize = 18.sp
            )
        },
        text = {},
    )
}
