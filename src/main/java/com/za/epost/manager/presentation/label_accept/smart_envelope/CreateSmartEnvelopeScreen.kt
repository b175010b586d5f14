/*
 * Builds the Compose screen for receiving a smart envelope, with a header showing the result text,
 * the weight and the photo, service-type radio buttons, and a post office picker with
 * autocomplete. Nearly all state lives in CreateSmartEnvelopeViewModel. The composables read its
 * MutableState fields, write back to them on clicks, and react to flags such as confirm,
 * isSEnvelopeSuccess, selectedPostFlight and showCustom by starting one-shot effects. The weight
 * dialog validates through onWeightEvent and then navigates to "camera_view_screen", and the
 * screen reads an image Uri from its back stack entry under "imageUri". The receive button leads
 * through AcceptSmartDialog to acceptSmartEnvelope. The generic AutoCompleteTextView stacks a
 * QuerySearch field and the prediction rows in one LazyColumn.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.bluetooth.BluetoothAdapter
import android.net.Uri
import android.view.View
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
import kotlin.jvm.internal.Ref
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white_pale
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.Gray_light
import com.za.epost.manager.presentation.ui.theme.Green_btn
import com.za.epost.manager.presentation.ui.theme.Primary_color
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.white
import java.io.File
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalView
import com.za.epost.manager.presentation.ui.theme.neutral_background
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.focus.onFocusChanged

/**
 * Root composable of the screen, with the view model supplied by Hilt. Each nested dialog and
 * effect is driven by a view model flag, so showing or hiding one is done by setting that flag,
 * not by calling the composable.
 */
@Composable
fun CreateSmartEnvelopeScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: CreateSmartEnvelopeViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // The adapter is fetched on every recomposition. While the view model has an address and
    // connected is true, enable() is called again on each recomposition, not just once.
    val bAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    if (model.address != null) {
        if (model.connected.value) {
            bAdapter.enable()
        }
    }
    val options = FirebaseVisionBarcodeDetectorOptions.Builder()
        .setBarcodeFormats(
            FirebaseVisionBarcode.FORMAT_QR_CODE,
            FirebaseVisionBarcode.FORMAT_AZTEC
        )
        .build()
    // Handed to ScanDialog, but the dialog's presence on screen is governed by model.show.
    val show = remember { mutableStateOf(false) }
    // Starts at the first service type and survives configuration changes; first() throws
    // NoSuchElementException if serviceTypeList is empty.
    val serviceTypeValue = rememberSaveable { mutableStateOf(model.serviceTypeList.first()) }
    // These three state snapshots each feed one of the error dialogs at the end of the scaffold
    // content.
    val stateBranch = model.branchState.value
    val stateFlightCal = model.sEFlightCalState.value
    val stateLoad = model.sEnvelopeLoadState.value
    val scroolState = rememberScrollState()

    val title = stringResource(id = R.string.smart_envelope_receive)
    // Back navigation goes through smartEnvelopeBackAction, so leaving by the back arrow also
    // switches Bluetooth off when it is on.
    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController, title, item = ComposableSingletons.CreateSmartEnvelopeScreen.lambda_1,
                onItemPressed = DisableBluetoothAndNavigate(bAdapter, navController),
                onBack = { smartEnvelopeBackAction(bAdapter,navController) }
            )
        }
    ) {
        // The column scrolls vertically so the header, the radio buttons and the post office
        // section stay reachable on small screens.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .verticalScroll(scroolState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on Unit, so connectSmartEnvelope runs once when this column enters
            // composition, not on each recomposition.
            LaunchedEffect(Unit) {
                connectSmartEnvelope(model)
            }
            SmartEnvelopeHeader(model)
            Spacer(modifier = Modifier.height(12.dp))

            // Service-type choice applies only to QR results with the "SE" prefix; for example
            // "SE0042" shows the radio buttons, while an empty or other result hides them.
            if (model.qrResult.value.startsWith("SE")) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // startValue only seeds GroupedRadioButton's internal state. Which button
                    // looks selected comes from model.status, and the chosen type is written back
                    // through SelectServiceTypeAction into serviceTypeValue.
                    GroupedRadioButton(mItems = model.serviceTypeList,
                        startValue = serviceTypeValue.value,
                        model,
                        onClick = { serviceType ->
                            SelectServiceTypeAction(model, serviceTypeValue)(serviceType)
                        })


                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            postOfficeSection(viewModel = model)
            Spacer(modifier = Modifier.height(12.dp))
        }
        // ScanDialog stays composed only while model.show is true, and its dismiss handler clears
        // that flag.
        if (model.show.value) {
            ScanDialog(show = show, navController = navController, model)
        }
        // The image Uri comes back from another destination through this entry's savedStateHandle
        // under the key "imageUri". If there is no current back stack entry, both values stay null
        // and nothing is loaded.
        val resultRecipient =
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("imageUri")
        // Subscribes to the LiveData as Compose state; the value is null until another destination
        // stores a Uri under that key.
        val imageUri = resultRecipient?.observeAsState()

        // Keyed on Unit, so this runs once per composition entry. It passes the State holder
        // rather than its current value to loadSecondScreenImage.
        LaunchedEffect(Unit) {
            imageUri?.let { loadSecondScreenImage(it, ref(context), model) }
        }
        // Shows the loading animation centred over the screen while a load is running or a confirm
        // is pending.
        if (model.isSEnvelopeLoading.value || model.confirm.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {

                DialogUtils.LoadingLottie()

            }
        }
        if (model.confirm.value) {
            // The effect is keyed on Unit but sits inside the if. It starts each time confirm
            // becomes true and is cancelled when confirm turns false, so a later confirm runs the
            // check again.
            LaunchedEffect(Unit) {
                checkQrResultAndLoad(ref(context), model, ref(title))
            }

        }

        if (model.isSEnvelopeSuccess.value) {
            // Same pattern as the confirm effect: the success notice starts each time
            // isSEnvelopeSuccess becomes true.
            LaunchedEffect(Unit) {
                notifyCreateSuccess(ref(context), navController)
            }
        }
        // selectedPostFlight is set from the chosen branch's flight value in postOfficeSection, so
        // flight calculation starts once such a branch is picked.
        if (model.selectedPostFlight.value && model.qrResult.value != null) {
            LaunchedEffect(Unit) {
                calculateFlight(model)
            }
        }
        // The dialog receives model.showCustom itself, so its OK button and its dismissal clear
        // the same flag that shows it.
        if (model.showCustom.value) {
            customMessageDialog(show = model.showCustom, model)
        }
        // Each of the three error dialogs watches its own state and clears it with its own remove
        // action; authExpired is passed so an expired session can be handled from any of them.
        DialogUtils.ErrorDialogV2(appError = stateBranch.appError, authExpired, RemoveErrorAction(model))
        DialogUtils.ErrorDialogV2(appError = stateFlightCal.appError, authExpired, RemoveErrorAction2(model))
        DialogUtils.ErrorDialogV2(appError = stateLoad.appError, authExpired, RemoveErrorAction3(model))
    }
}

// Hands a value to the pieces that take it through a Ref, as a lambda would capture it.
private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }

/**
 * Back from the screen: the scale's Bluetooth is switched off when it is on, then the screen
 * closes.
 */
internal fun smartEnvelopeBackAction(bluetoothAdapter: BluetoothAdapter, navController: NavController) {
    // disable() is only called when the adapter reports it is on, and popBackStack runs in either
    // case.
    if (bluetoothAdapter.isEnabled) {
        bluetoothAdapter.disable()
    }
    // Closing the screen comes after the Bluetooth call, so the adapter is switched off before the
    // destination leaves.
    navController.popBackStack()
}

/**
 * Weight entry dialog. Typed text goes to the view model as EnteredWeight events, and the field
 * shows whatever weightState.text then holds.
 */
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@RequiresApi(33)
@Composable
fun ScanDialog(show: MutableState<Boolean>, navController: NavController, viewModel: CreateSmartEnvelopeViewModel) {
    val context = LocalContext.current

    // weightState carries both the text shown in the field and the error message shown under it.
    val weightState = viewModel.weightState.value

    val keyboardController = LocalSoftwareKeyboardController.current

    // Dismissing clears viewModel.show, which removes this dialog because the screen only composes
    // it while that flag is true.
    AlertDialog(onDismissRequest = {
        Log.d("???", viewModel.show.value.toString())
        viewModel.show.value = false
        Log.d("////", viewModel.show.value.toString())
    },
        title = {
            Column (Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                Text(
                    text = ViewUtil(context).getString(context, "\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a \u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a"),
                    color = black, fontSize = 18.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each keystroke is sent as an EnteredWeight event rather than kept locally, so
                // the view model decides what text stays in the field.
                TextField(
                    value = weightState.text,
                    onValueChange = {
                        viewModel.onWeightEvent(CreateSmartEnvelopeViewModel.SmartEnvelopeEvent.EnteredWeight(it))
                    },
                    placeholder = {
                        Text(text = ViewUtil(context).getString(context, ""))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = white_pale,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                // The error line appears only for a non-empty error; an empty string means the
                // last check passed or none has run yet.
                if (weightState.error.isNotEmpty()){
                    Text(
                        text = ViewUtil(context).getString(context, weightState.error),
                        color = primary_color, fontSize = 14.sp
                    )
                }

            }
        },
        confirmButton = {
            Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top){
                // ConfirmScans is sent before validated is read, so the check sees the weight state
                // after the view model has handled the confirm; reading it first would test the
                // previous entry.
                TextButton(onClick = {
                    viewModel.onWeightEvent(
                        CreateSmartEnvelopeViewModel.SmartEnvelopeEvent.ConfirmScans
                    )
                    Log.d("dad", viewModel.isScansVisible.value.toString())
                    if(viewModel.validated.value){
                        // Only a valid weight swaps the scanning image for the weight info and
                        // goes on to photograph the envelope; on an invalid entry both flags stay
                        // as they were and the dialog stays open with the error text below the
                        // field.
                        viewModel.isScanningImageVisible.value = false
                        viewModel.weightInfoVisible.value = true
                        // Opens the camera destination after a valid weight; the screen looks for
                        // the resulting image under the "imageUri" key of its back stack entry.
                        navController.navigate("camera_view_screen")

                    }
                },
                    modifier = Modifier.background(
                        primary_color, RoundedCornerShape(10.dp)
                    )) {
                    Text(text = ViewUtil(context).getString(context, "အတည်ပြုမည်"))
                }
            }
        })
}

// Shows the header part of the smart envelope screen: the title, the sample button,
// the result text, the weight row and the photo area.
@Composable
fun SmartEnvelopeHeader(viewModel: CreateSmartEnvelopeViewModel) {
    // Controls the sample-photo dialog: the sample button sets it to true and ExamplePhotoDialog
    // receives the same state.
    val state = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = ViewUtil(context).getString(context!!,R.string.smart_enveloper),
            textAlign = TextAlign.Center,
            color = Black,
            fontSize = 16.sp,
        )
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            onClick = { state.value  = true},
        ) {
            Text(
                text = ViewUtil(context).getString(context!!,R.string.sample),
                color = Primary_color,
                fontSize = 20.sp
            )
        }
        // resultText from the view model is passed through ViewUtil.getString before display, like
        // the other labels here.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = ViewUtil(context).getString(context!!,viewModel.resultText.value),
            color = Black,
            fontSize = 16.sp,
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weights 0.5 and 1 the label takes one third of the row width and the value
            // takes two thirds (0.5 / 1.5 and 1 / 1.5).
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f),
                text = ViewUtil(context).getString(context!!,ViewUtil(context).getString(context!!,R.string.weight_kg2) + " "),
                color = Black,
                fontSize = 16.sp,
            )
            // Appends the unit to the raw entry, for example "2.5" shows "2.5 KG" and an empty
            // entry shows just " KG".
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = ViewUtil(context).getString(context!!,viewModel.weightState.value.text + " KG"),
                color = Green_btn,
                fontSize = 16.sp
            )
        }


        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 280 by 280 dp panel that holds either the captured photo or the camera
            // placeholder.
            Column(
                modifier = Modifier
                    .width(280.dp)
                    .height(280.dp)
                    .background(Gray_light, RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // selectedImage chooses between the captured photo, loaded asynchronously by Coil
                // from imageUri and cropped to fill the panel, and the camera icon.
                if(viewModel.selectedImage.value){
                    val imageUrl = viewModel.imageUri.value
                    val painter = rememberAsyncImagePainter(model = imageUrl)
                    Image(
                        painter = painter,
                        contentDescription = "Captured image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(280.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                else{
                    Image(
                        painter = painterResource(R.drawable.camera_icon),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    if (state.value ) {
        ExamplePhotoDialog(state)
    }
}

// This file holds part of the screen's composables: the grouped radio buttons
// and their text buttons, which set the selected item and the flight status text.
@Composable
fun GroupedRadioButton(mItems: List<String>, startValue: String,viewModel: CreateSmartEnvelopeViewModel, onClick: (String) -> Unit) {
    // Seeded from startValue and updated on clicks, but which button appears selected is read from
    // viewModel.status: true selects the first item and false the second.
    val state = remember { mutableStateOf(startValue) }
    val context = LocalContext.current
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Indexes 0 and 1 are read directly, so mItems must hold at least two entries or a
            // click throws IndexOutOfBoundsException.
            RadioButton(
                selected = viewModel.status.value,
                onClick = {
                    state.value = mItems.get(0)
                    onClick(mItems.get(0))
                    viewModel.status.value = true
                },
                enabled = true,
                colors = RadioButtonDefaults.colors(selectedColor = Green_btn)
            )
            // Clicking the label does what the radio button does. In addition, when flight
            // calculation data exists it rebuilds flight_cheeck_text from that data's letter
            // value, which postOfficeSection shows beside its checkbox.
            TextButton(onClick = {
                state.value = mItems.get(0)
                onClick(mItems.get(0))
                viewModel.status.value = true
                if(viewModel.sEFlightCalState.value.data!=null){
                    // Puts the letter value between two fixed text pieces; the parcel branch below
                    // builds the same text from parcel instead.
                    viewModel.flight_cheeck_text.value = "\u101c\u1031\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1001 "+viewModel.sEFlightCalState.value.data!!.letter+"/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                }
            }) {
                Text(
                    text=ViewUtil(context).getString(context,mItems.get(0)), modifier = Modifier.padding(start = 8.dp), color = Black
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Selected whenever status is false, so exactly one of the two radio buttons is always
            // shown as selected.
            RadioButton(
                selected = !viewModel.status.value,
                onClick = {
                    state.value = mItems.get(1)
                    onClick(mItems.get(1))
                    viewModel.status.value = false
                },
                enabled = true,
                colors = RadioButtonDefaults.colors(selectedColor = Green_btn)
            )
            TextButton(onClick = {
                state.value = mItems.get(1)
                onClick(mItems.get(1))
                viewModel.status.value = false
                if(viewModel.sEFlightCalState.value.data!=null){
                    // Uses the parcel value of the flight data, matching the second service type.
                    viewModel.flight_cheeck_text.value = "\u101c\u1031\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1001 "+viewModel.sEFlightCalState.value.data!!.parcel+"/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                }
                    }) {
                Text(
                    text=ViewUtil(context).getString(context,mItems.get(1)), modifier = Modifier.padding(start = 8.dp), color = Black
                )
            }
        }
    }
}

@Composable
fun postOfficeSection(viewModel: CreateSmartEnvelopeViewModel) {

    // Local checkbox state that survives configuration changes; every toggle is copied to
    // viewModel.flight_check so both stay equal.
    var flight_check by rememberSaveable { mutableStateOf(false) }
    // Opens AcceptSmartDialog when set by the receive button.
    var show = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Text(
        stringResource(R.string.choose_postOffice),
        color = black,
        fontSize = 16.sp
    )
    // The spinner and the picker are driven by separate flags, so the spinner shows only during
    // the branch list load and the picker only after it succeeds.
    if (viewModel.isBranchListLoading.value) {
        CircularProgressIndicator()
    }
    if (viewModel.isBrandchSuccess.value) {
        // Choosing a suggestion copies the branch's name, id, postcode, Myanmar location info,
        // flight and express check into the view model and empties the suggestions. Setting
        // selectedPostFlight this way is what lets the screen start its flight calculation effect.
        AutoCompleteTextView(
            modifier = Modifier.fillMaxWidth(),
            query = viewModel.selectedMMpostTsp.value,
            queryLabel = "",
            onQueryChanged = { updatedTownship ->
                viewModel.selectedMMpostTsp.value = updatedTownship
                val filtered = ArrayList<BranchVO>()
                for (branch in viewModel.branchList) {
                    // The prefix match is case-sensitive, so typing "Ma" matches "Mandalay" but
                    // not "mandalay". The value read here is the text that was just stored from
                    // updatedTownship.
                    if (branch.name.startsWith(viewModel.selectedMMpostTsp.value)) {
                        filtered.add(branch)
                    }
                }
                // Offer at most five matching branches as suggestions
                viewModel.predictionMMpostTsp =
                    if (filtered.size >= 5) filtered.take(5).toMutableList() else filtered
                if (updatedTownship.isEmpty()) {
                    // Every name starts with the empty string, so an empty query would match all
                    // branches and show the first five. Clearing the list here leaves no
                    // suggestions instead.
                    viewModel.predictionMMpostTsp.clear()
                }
            },
            predictions = viewModel.predictionMMpostTsp,
            onClearClick = { },
            onDoneActionClick = { },
            onItemClick = { branch ->
                viewModel.selectedMMpostTsp.value = branch.name
                viewModel.predictionMMpostTsp.clear()
                viewModel.selectedMMPOstTspId.value = branch.id
                viewModel.selectedPostcode.value = branch.postcode
                viewModel.selectedInfo_mm.value = branch.location_info_mm
                viewModel.selectedPostFlight.value = branch.flight
                viewModel.selectedExpress_check.value = branch.express_check
                Log.d("location_info_mm", branch.location_info_mm.toString())
            }
        ) { branch ->
            Text(branch.name, color = black, fontSize = 14.sp)
        }
        Spacer(modifier = Modifier.height(12.dp))

        // The info row stays hidden until a branch with location info has been chosen, since the
        // initial value is "".
        if (viewModel.selectedInfo_mm.value != "") {
            // Location info takes weight 1 and the postcode text 0.8, so they split the row in
            // roughly a 5 to 4 ratio.
            Row {
                Text(
                    ViewUtil(context).getString(context, viewModel.selectedInfo_mm.value.toString()),
                    modifier = Modifier.weight(1f),
                    color = primary_color,
                    fontSize = 12.sp
                )
                Text(
                    ViewUtil(context).getString(
                        context,
                        "\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u1021\u1019\u103e\u1010\u103a : " + viewModel.selectedPostcode.value
                    ),
                    modifier = Modifier.weight(0.8f),
                    color = black,
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The flight checkbox only appears after the flight calculation for the chosen branch has
        // succeeded.
        if (viewModel.isFlightCalSuccess.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The local value is flipped first and then copied, so the view model gets the new
                // checked state, not the old one.
                Checkbox(
                    checked = flight_check,
                    onCheckedChange = {
                        flight_check = !flight_check
                        viewModel.flight_check.value = flight_check
                    },
                    colors = CheckboxDefaults.colors(checkedColor = green_btn)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Shows the text the service-type buttons build from the flight calculation data.
                Text(
                    ViewUtil(context).getString(context, viewModel.flight_cheeck_text.value),
                    color = black,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        ViewUtil(context).getString(context, R.string.select_office)
        // The receive button is only offered once a QR code has been scanned
        if (viewModel.qrResult.value.isNotEmpty()) {
            // Tapping does not accept right away; it only opens the confirmation dialog below.
            ColorButton(
                stringResource(R.string.receive),
                color = green,
                contentColor = white,
                onTap = {
                    show.value = true
                }
            )
        }
    }
    // The dialog is composed outside the branch-success block, so it stays open even if that
    // block's content changes.
    if (show.value) {
        AcceptSmartDialog(show, viewModel)
    }
}

// Confirmation dialog shown before accepting the smart envelope.
@Composable
fun AcceptSmartDialog(
  show: MutableState<Boolean>,
  viewModel: CreateSmartEnvelopeViewModel
) {
  // The context is used to resolve every label in the dialog through ViewUtil.
  val context = LocalContext.current
  // The results of these two calls are not used.
  ViewUtil(context).getString(
    context,
    R.string.select_office
  )
  // Builds a File from the path of the current image Uri.
  File(viewModel.imageUri.value.path)

  // Dismissing or cancelling only closes the dialog; acceptSmartEnvelope is called solely from the
  // confirm button.
  AlertDialog(
    onDismissRequest = {
      show.value = false
    },
    buttons = {
      Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
      ) {
        TextButton(
          onClick = {
            show.value = false
          },
        ) {
          Text(text = ViewUtil(context).getString(context, R.string.cancel))
        }
        // The dialog is closed before acceptSmartEnvelope is called, so it is gone while the
        // request runs.
        TextButton(
          onClick = {
            show.value = false
            viewModel.acceptSmartEnvelope()
          },
        ) {
          Text(text = ViewUtil(context).getString(context, R.string.confirm))
        }
      }
    },
    title = {
      Text(
        text = ViewUtil(context).getString(context, "အတည်ပြုမှာသေချာပါသလား?"),
        color = primary_color
      )
    },
  )
}

/**
 * Notice that acceptance here is limited to express mail. The screen composes it only while
 * showCustom is true, and both OK and dismissal set that flag to false.
 */
@Composable
fun customMessageDialog(
    show: MutableState<Boolean>,
    viewModel: CreateSmartEnvelopeViewModel
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {
            show.value = false
        },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = { show.value = false }
                ) {
                    // The OK label is produced by OkButtonLabel from the current context.
                    OkButtonLabel(ref(context))
                }
            }
        },
        title = {
            Text(
                text = ViewUtil(context).getString(context, R.string.can_only_be_accepted_by_express_mail),
                color = primary_color
            )
        }
    )
}

/**
 * Generic autocomplete: the caller owns the query text and the prediction list, and this
 * composable only renders them and reports edits, done, clear and item taps.
 */
@ExperimentalComposeUiApi
@Composable
fun <T> AutoCompleteTextView(
    modifier: Modifier,
    query: String,
    color: Color = neutral_background,
    queryLabel: String,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<T>,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemClick: (prediction: T) -> Unit = {},
    itemContent: @Composable (T) -> Unit = {}
) {
    // The host View is used to clear focus after done, clear or an item tap, which also hides the
    // clear button.
    val view = LocalView.current
    val state = rememberLazyListState()
    // The height is capped at six minimum text-field heights. With the Material MinHeight of 56 dp
    // that is 336 dp, and longer prediction lists scroll inside it.
    LazyColumn(
        modifier = modifier.heightIn(
            max = TextFieldDefaults.MinHeight * 6,
        ),
        state = state,
    ) {
        // merge query text field and predictive list view
        item {
            autoCompleteSearchField(
                query = query,
                queryLabel = queryLabel,
                color = color,
                onClearClick = onClearClick,
                onQueryChanged = onQueryChanged,
                view = view,
                onDoneActionClick = onDoneActionClick
            )
        }

        // predictions items
        if (predictions.size >= 0) {
            // One row per prediction index; each row reads its item from predictions by that index
            // when it is composed and when it is tapped.
            items(predictions.size) { index ->
                autoCompletePredictionItem(view, onItemClick, predictions, itemContent, index)
            }
        }

    }
}

/**
 * Outlined search field that shows query exactly as given, so the caller must store the text from
 * onQueryChanged for typing to appear.
 */
@Composable
internal fun QuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    label: String,
    color: Color = neutral_background,
    onDoneActionClick: () -> Unit = { },
    onClearClick: () -> Unit = {  },
    onQueryChanged: (String) -> Unit
) {

    // Starts hidden and follows focus from then on.
    val isClearButtonShown = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Each edit is handed straight to onQueryChanged; this field keeps no text of its own.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChanged,
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus gain shows the clear icon and focus loss hides it, including the focus
                    // clears made by the wrapper callbacks.
                    isClearButtonShown.value = it.isFocused
                } ,
        label = {
            Text(ViewUtil(context).getString(context, label))
        },
        textStyle = MaterialTheme.typography.subtitle1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        placeholder = {
            Text(ViewUtil(context).getString(context, R.string.post_office))
        },
        trailingIcon = {
            // The clear button is only offered while the field has focus
            if (isClearButtonShown.value) {
                // The icon only reports the click; emptying the text is up to the caller's
                // onClearClick.
                IconButton(
                    onClick = { onClearClick() }
                ) {
                    Icon(Icons.Filled.Clear, "clear")
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions { onDoneActionClick() },
        singleLine = true
    )
}

/**
 * Wraps QuerySearch so done and clear both drop focus from the host view before calling the
 * caller's handler.
 */
@Composable
private fun autoCompleteSearchField(
    query: String,
    queryLabel: String,
    color: Color,
    onClearClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    view: View,
    onDoneActionClick: () -> Unit
) {
    // The query and onQueryChanged pass through unchanged; only the done and clear callbacks are
    // wrapped.
    QuerySearch(
        query = query,
        label = queryLabel,
        color = color,
        onDoneActionClick = {
            view.clearFocus()
            onDoneActionClick()
        },
        onClearClick = {
            view.clearFocus()
            onClearClick()
        },
        onQueryChanged = onQueryChanged
    )
}

/**
 * One clickable full-width suggestion row whose look comes from itemContent.
 */
@Composable
private fun <T> autoCompletePredictionItem(
    view: View,
    onItemClick: (prediction: T) -> Unit,
    predictions: List<T>,
    itemContent: @Composable (T) -> Unit,
    index: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Focus is cleared first, so the search field loses focus and hides its clear icon
                // before the selection is handled.
                view.clearFocus()
                // The item is looked up by index at tap time, so it is the entry at that position
                // in the list this row was last composed with.
                onItemClick(predictions[index])
            }
    ) {
        itemContent(predictions[index])
    }
}
