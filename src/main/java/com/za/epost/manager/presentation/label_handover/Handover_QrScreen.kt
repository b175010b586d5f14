/*
 * Asks for the camera permission and, once it is granted, shows a continuous barcode scanner whose
 * first decoded text is written under "labels" into the previous back stack entry's saved state
 * before the screen pops itself. The scanner view and its CaptureManager are built once inside
 * remember, and a DisposableEffect resumes the camera on entry and pauses it on exit. Without the
 * permission, a placeholder text is shown. A second private composable renders the granted, denied
 * and rationale states with buttons that request the permission or dismiss the prompt.
 */
package com.za.epost.manager.presentation.label_handover

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import timber.log.Timber

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Handover_QrScreen(navController: NavController) {
    val context = LocalContext.current
    // decodeContinuous can deliver many results in a row, so this flag makes later results a no-op
    // once the first one has started navigation.
    var scanFlag by remember {
        mutableStateOf(false)
    }
    val cameraPermissionState = rememberPermissionState(android.Manifest.permission.CAMERA)
    val permissionNeeded = !cameraPermissionState.status.isGranted

    // Keyed on permissionNeeded, so the request runs on first composition and again when the
    // granted status flips, not on every recomposition.
    LaunchedEffect(permissionNeeded) {
        cameraPermissionState.launchPermissionRequest()
    }

    if(cameraPermissionState.status.isGranted) {
        // The cast below requires the composition context to be an Activity, otherwise it throws
        // ClassCastException.
        val compoundBarcodeView = remember {
            val compoundView = CompoundBarcodeView(context)
            val activity = context as Activity
            // initialize capture manager
            val capture = CaptureManager(activity, compoundView as DecoratedBarcodeView)
            // Reads scan settings from the hosting activity's intent, and the null argument means
            // no saved instance state is restored.
            capture.initializeFromIntent(activity.intent, null)
            compoundView.setStatusText("")
            compoundView.resume()
            capture.decode()
            compoundView.decodeContinuous { result ->
                // only the first scanned code is handed back to the previous screen
                if ( !scanFlag ) {
                    scanFlag =true
                    result.text?.let {
                        Timber.tag("qr").d(it)
                        capture.onDestroy()
                        // If there is no previous entry, the safe calls skip storing the text, but
                        // popBackStack still runs.
                        navController.previousBackStackEntry?.savedStateHandle?.set("labels", it)
                        navController.popBackStack()
                        scanFlag = true
                    }
                }
            }
            compoundView
        }


        // The factory hands back the remembered view, so AndroidView attaches the same scanner
        // instead of building a new one.
        AndroidView(
            factory = { compoundBarcodeView },
            modifier = Modifier
        )

        // With a constant key, this runs once when the branch enters composition, and its
        // onDispose pauses the camera when it leaves, for example on popBackStack.
        DisposableEffect(key1 = "someKey") {
            compoundBarcodeView.resume()
            onDispose { compoundBarcodeView.pause() }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "no permission")
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun FeatureThatRequiresCameraPermission() {

    // rememberSaveable keeps both flags across configuration changes, so a "Nope" choice or a
    // prior request is not forgotten on rotation.
    var doNotShowRationale by rememberSaveable { mutableStateOf(false) }
    // Camera permission state
    val cameraPermissionState = rememberPermissionState(
        android.Manifest.permission.CAMERA
    )
    var permissionRequested by rememberSaveable { mutableStateOf(false) }

    // No rationale after a request has been made is taken to mean the system will not ask again,
    // so the user is sent to Settings. Before any request, the rationale prompt is shown instead.
    if (cameraPermissionState.status.isGranted) {
        Text("Camera permission Granted")
    } else if ( !cameraPermissionState.status.shouldShowRationale &&
        permissionRequested) {
        Column(Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text("Camera permission denied. See this FAQ with information about why we " +
                    "need this permission. Please, grant us access on the Settings screen.")
            Spacer(Modifier.height(8.dp))
        }
    } else {
        if( doNotShowRationale) {
            Text("Feature not available")
        } else {
            Column(Modifier, verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text("The camera is important for this app. Please grant the permission.")
                Spacer(Modifier.height(8.dp))
                Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Setting permissionRequested lets the next denied state without a rationale
                    // be recognised as a permanent denial.
                    Button(onClick = { cameraPermissionState.launchPermissionRequest(); permissionRequested = true }) {
                        Text("Ok!")
                    }
                    Spacer(Modifier.width(8.dp))
                    Button(onClick = { doNotShowRationale = true } ) {
                        Text("Nope")
                    }
                }
            }
        }
    }
}
