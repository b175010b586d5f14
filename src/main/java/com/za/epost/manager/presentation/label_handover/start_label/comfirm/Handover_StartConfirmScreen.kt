/*
 * Collects a receiver name and a drawn signature, then hands both to the view model to confirm the
 * start of a handover. The signature pad passes out its adapter through a callback, and the screen
 * keeps it in state so the confirm button and the clear icon both act on the same pad. The view
 * model's state drives everything after the call: success pops back to
 * "handover_start_chaw_screen", loading shows a dialog, and an error shows a dialog whose
 * dismissal removes it.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.login.composable.CleanBox
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Handover_StartConfirmScreen(
    navController: NavController,
    viewModel: Handover_StartConfirmViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {
    // Held with remember, so the typed name survives recomposition but is not saved across a
    // configuration change.
    var receiverName by remember { mutableStateOf("") }
    val context = LocalContext.current
    val stateUi = viewModel.state.value
    // permission
    val storagePermissionState = rememberPermissionState(
        permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val isPermissionGranted = storagePermissionState.status.isGranted
    // The effect runs when the screen is first composed and restarts whenever the grant status
    // flips, launching the permission request each time.
    LaunchedEffect(key1 = !isPermissionGranted) {
        storagePermissionState.launchPermissionRequest()
    }
    // Stays null until the pad's onReady fires, and the confirm button treats null as a missing
    // signature.
    var signaturePadAdapter by remember { mutableStateOf<SignaturePadAdapter?>(null) }
    Scaffold(topBar = {
        TopBarWithBackArrow(stringResource(R.string.handover_start_label), navController)
    }) {
        CleanBox(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                OutlinedTextField(
                    value = receiverName,
                    onValueChange = { receiverName = it },
                    modifier = Modifier.fillMaxWidth()
                )
                BasedSignPad(
                    onReady = { signaturePadAdapter = it },
                    onClear = { signaturePadAdapter?.clear() }
                )
                Button(onClick = {
                    val adapter = signaturePadAdapter
                    if (receiverName.isBlank() || adapter == null) {
                        Toast.makeText(context, "Receiver name and signature are required", Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.handoverStartConfirm(receiverName, adapter.getSignatureBitmap())
                    }
                }) {
                    Text(stringResource(R.string.handover_start_label))
                }
            }
        }
    }
    // Read from the view model state on each recomposition, and inclusive = false leaves that
    // route on top of the back stack.
    if (stateUi.success) {
        navController.popBackStack(route = "handover_start_chaw_screen", inclusive = false)
        Toast.makeText(context, "success", Toast.LENGTH_SHORT).show()
    }
    // Visibility follows isLoading alone, because the dismiss callback does nothing.
    DialogUtils.LoadingDialogV2(showDialog = stateUi.isLoading, onDialogDismiss = {})
    // Dismissing calls removeError so the error leaves the state and the dialog is hidden.
    DialogUtils.ErrorDialogV2(appError = stateUi.appError, authExpired = authExpired, onDialogDismiss = {
        viewModel.removeError()
    })
}

/**
 * Draws a 200dp rounded, framed pad with a clear icon in the top-end corner, keeps no state of its
 * own and passes the adapter and clear taps up to the caller; a double tap on the pad also clears
 * it.
 */
@Composable
fun BasedSignPad(
    onReady: (SignaturePadAdapter) -> Unit,
    onClear: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(200.dp)
            .background(white, RoundedCornerShape(10.dp))
            .border(1.dp, primary_color, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.Center
    ) {
        SignaturePadView(
            clearOnDoubleClick = true,
            onReady = {
                onReady(it)
            },
            onStartSigning = {},
            onClear = {}
        )
        // Declared after the pad, so the Box draws the icon on top of the signing area.
        IconButton(
            onClick = {
                onClear()
            },
            modifier = Modifier.align(Alignment.TopEnd),
            content = {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        )
    }
}
