/*
 * Lets the user scan labels for temporary confirmation and sends each accepted label to the view
 * model for lookup. The QR button opens "qr_screen". When this screen is composed, it reads a
 * comma-separated string stored under "labels" in the current back stack entry's saved state. It
 * filters that list and calls searchNFCCode for each label that passes. Loading, success and error
 * output then come from the view model's isLoading, isSuccess and searchState values, which this
 * screen reads and partly clears.
 */
package com.za.epost.manager.presentation.lost_and_dead.temporary_confirm

import android.util.Log
import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun TemporaryConfirmScreen(
    navController: NavController,
    scaffoldState: ScaffoldState, authExpired: () -> Unit,
    model: TemporaryConfirmViewModel = hiltViewModel(),
) {

    // The transition state starts hidden and its target is set to visible, so the floating button
    // plays its scale-in animation when the screen first appears.
    val state = remember { MutableTransitionState(false) }
    // Start the animation immediately.
    state.targetState = true
    val context = LocalContext.current
    Scaffold(topBar = {
        DefaultTopBar(
            navController = navController,
            scaffoldState = scaffoldState,
            stringResource(R.string.temporary_confirm)
        )
    }, floatingActionButton = {
        AnimatedVisibility(visibleState = state, enter = scaleIn()) {
            FloatingActionButton(
                onClick = { navController.navigate("qr_screen") },
                backgroundColor = yellow,
                content = {
                    Icon(Icons.Default.QrCodeScanner, "")
                })
        }

    }, content = {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The loading animation is drawn above the results column while the view model reports
            // loading.
            if (model.isLoading.value as Boolean) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    DialogUtils.LoadingLottie()
                }
            }

            // The result is observed as state, so a later change to "labels" causes recomposition.
            // The effect below reads only the value present when it starts.
            val secondScreenResult =
                navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("labels")
                    ?.observeAsState()

            // The Unit key means this runs once each time the screen enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                secondScreenResult?.value?.let { code ->
                    val codes = code.split(",")
                    Log.d("tcod", code + " " + codes.size)
                    for (label in codes) {
                        // Spaces are removed before the prefix check, so " EX1" becomes "EX1" and
                        // is accepted.
                        val label = label.replace(" ", "")
                        // A label is accepted if it starts with EX or SE, or starts with MB and is
                        // at most 12 characters long. For example, "MB1234567" (9 characters) is
                        // searched, "MB1234567890123" (15 characters) is rejected, and "AB2" is
                        // rejected.
                        if (!label.startsWith("EX") && !label.startsWith("SE") && (!label.startsWith("MB") || label.length > 12)) {
                            Toast.makeText(context, "Can not Confirm this code", Toast.LENGTH_LONG)
                                .show()
                            // A rejected label shows a toast and is skipped, and the remaining
                            // labels are still processed.
                            continue
                        }
                        model.searchNFCCode(label)
                    }
                    // Clearing the key keeps the same scan result from being processed again when
                    // this entry is shown later.
                    navController.currentBackStackEntry?.savedStateHandle?.set<String?>("labels", null)

                }
            }
        }
    })
    // The dialog needs both isSuccess to be true and a non-null searchResult. It receives
    // isSuccess itself as its show flag, so closing the dialog sets isSuccess back to false.
    if (model.isSuccess.value) {
        model.searchState.value.searchResult?.let {
            NotNFCCode(
                show = model.isSuccess,
                "\u1001\u103b\u1031\u102c\u1011\u1015\u103a\u100a\u103d\u1014\u103a\u1038\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a",
                model.restartScanWhenFail.value,
                navController,
            )
        }
    }


    // This is composed on every pass, and the error dialog shows whatever appError is present.
    // Dismissing it calls removeError on the view model.
    DialogUtils.ErrorDialogV2(
        appError = model.searchState.value.appError,
        authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )
}

@Composable
fun NotNFCCode(
    show: MutableState<Boolean>,
    message: String,
    restartScanWhenFail: Boolean,
    navController: NavController,
) {
    val context = LocalContext.current
    // remember keyed on show keeps the same dismiss lambda across recompositions until a different
    // state object is passed in.
    AlertDialog(onDismissRequest = remember(show) { { show.value = false } }, confirmButton = {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = remember(show, restartScanWhenFail) {
                    {
                        // The confirm button only hides the dialog by clearing the shared flag.
                        show.value = false
                    }
                },
                content = {
                    Text(
                        ViewUtil(context).getString(context, R.string.info),
                    )
                }
            )
        }


    }, dismissButton = {

        Text(ViewUtil(context).getString(context, message))

    },

        )

}
