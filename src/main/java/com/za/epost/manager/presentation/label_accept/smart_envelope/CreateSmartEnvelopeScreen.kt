package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.bluetooth.BluetoothAdapter
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.app_start.fetch_api.BranchState
import com.za.epost.manager.presentation.global.DefaultTopBarWithItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
fun CreateSmartEnvelopeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: CreateSmartEnvelopeViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    val bAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    if (model.address != null) {
        if (model.connected.value) {
            // Bluetooth is switched on only when the model has an address and reports connected;
            // this check runs again on every recomposition.
            bAdapter.enable()
        }
    }
    val options = FirebaseVisionBarcodeDetectorOptions.Builder()
        .setBarcodeFormats(
            FirebaseVisionBarcode.FORMAT_QR_CODE,
            FirebaseVisionBarcode.FORMAT_AZTEC
        )
        .build()
    val show = remember { mutableStateOf(false) }
    // rememberSaveable keeps the chosen service type across configuration changes and process
    // recreation. first() throws if serviceTypeList is empty, so the list must hold at least one
    // entry before this screen composes.
    val serviceTypeValue = rememberSaveable { mutableStateOf(model.serviceTypeList.first()) }
    val stateBranch = model.branchState.value
    val stateFlightCal = model.sEFlightCalState.value
    val stateLoad = model.sEnvelopeLoadState.value
    val scroolState = rememberScrollState()

    val title = stringResource(id = R.string.smart_envelope_receive)
    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController, title, item = {}, onBack = { smartEnvelopeBackAction(bAdapter,navController) }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .verticalScroll(scroolState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GlobalScope.launch {
                smartEnvelopeLaunchBody(model)
            }
            SmartEnvelopeHeader(model)
            Spacer(modifier = Modifier.height(12.dp))

            // The service type selector is shown only for scanned codes with the "SE" prefix.
            // Other codes go straight to the post office section.
            if (model.qrResult.value.startsWith("SE")) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    GroupedRadioButton(mItems = model.serviceTypeList,
                        startValue = serviceTypeValue.value,
                        model,
                        onClick = { serviceType ->
                            selectServiceType(model, serviceTypeValue, serviceType)
                        })


                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            postOfficeSection(viewModel = model)
            Spacer(modifier = Modifier.height(12.dp))
        }
        if (model.show.value) {
            ScanDialog(show = show, navController = navController, model)
        }
        // The image Uri comes back from another destination through this entry's savedStateHandle
        // under the key "imageUri". If there is no current back stack entry, both values stay null
        // and handleImageUri receives null.
        val resultRecipient =
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("imageUri")
        val imageUri = resultRecipient?.observeAsState()

        // Keyed on Unit, so this runs once each time this part enters composition, not on every
        // new Uri emission.
        LaunchedEffect(Unit) {
            handleImageUri(imageUri, context, model)
        }
        // The loader is placed after the Column inside the same scaffold content, so it draws over
        // the form. It also covers the confirm step.
        if (model.isSEnvelopeLoading.value || model.confirm.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {

                DialogUtils.LoadingLottie()

            }
        }
        if (model.confirm.value) {
            // This effect starts once when confirm becomes true and is cancelled if confirm turns
            // false before it finishes.
            LaunchedEffect(Unit) {
                handleConfirm(context, model, title)
            }

        }

        if (model.isSEnvelopeSuccess.value) {
            // Keyed on Unit, so the success handling runs once while isSEnvelopeSuccess stays
            // true.
            LaunchedEffect(Unit) {
                handleSuccess(context, navController)
            }
        }
        if (model.selectedPostFlight.value && model.qrResult.value != null) {
            LaunchedEffect(Unit) {
                handlePostFlight(model)
            }
        }
        if (model.showCustom.value) {
            customMessageDialog(state = model.showCustom, model)
        }
        // Each state has its own error dialog and its own clear callback, so one error can be
        // dismissed without touching the others.
        DialogUtils.ErrorDialogV2(errorText = stateBranch.appError, authExpired) {
            clearBranchError(model)
        }
        DialogUtils.ErrorDialogV2(errorText = stateFlightCal.appError, authExpired) {
            clearFlightError(model)
        }
        DialogUtils.ErrorDialogV2(errorText = stateLoad.appError, authExpired) {
            clearLoadError(model)
        }
    }
}
