package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white_pale

/**
 * The composable has parameters with no preview defaults and needs API 33, so the preview may not
 * render.
 */
@Preview
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@RequiresApi(33)
@Composable
fun CreateSmartEnvelopeScreen(
    navController: NavController,
    viewModel: CreateSmartEnvelopeViewModel = hiltViewModel(),
    onHardwareKeyEvent: (KeyEvent, Boolean) -> Boolean = { _,_ -> false }
) {
    val context = LocalContext.current

    val states = viewModel.state.value

    val selectionState = viewModel.selectionColumn.value

    val keyboardController = LocalSoftwareKeyboardController.current

    // This runs on every recomposition, so the receiving envelope code is pushed into the view
    // model each time the screen redraws, including when the loaded value is null.
    val receiverEnvelopeCode = loadRegisterResult<String>("receiverEnvelopeCode")
    viewModel.setReceivingEnvelopeCode(receiverEnvelopeCode)

    Scaffold(
        topBar = {
            CreateEnvelopeTopBar(navController, context)
        },
        content = { paddingValue ->

            Column(
                Modifier
                    .padding(paddingValue)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The form is placed inside a vertically scrolling column so it can still be
                // reached when the soft keyboard takes up part of the screen.
                Screen2(
                    context = context,
                    navController = navController,
                    viewModel = viewModel,
                    keyboardController = keyboardController
                )
            }

            if (viewModel.isScansVisible.value){
                ScanDialog(viewModel.show, navController, viewModel)
            }

            if(viewModel.showWarningWeight.value){
                // The empty lambda and the cancelConfirmWeight callback are passed in this order;
                // swapping them would change which action cancels the weight confirmation.
                WarningMsgDialog(200,
                    "Warning", viewModel.msg.value, context, {}, {
                        viewModel.cancelConfirmWeight()
                    }, navController, viewModel.showWarningWeight)
            }

            if(viewModel.showWarningMsg.value){
                ShowWarningMsg(viewModel, navController, context)
            }

            if (viewModel.showSuccessMsg.value) {
                ShowSuccessMsg(viewModel, navController, context)
            }

            if (viewModel.errorApiMessageDialog.value) {
                ApiErrorDialog(viewModel.error.value, context, viewModel.errorApiMessageDialog)
            }

            if (viewModel.showProgressDialog.value) {
                // The progress dialog is drawn last, so it sits above any other dialog that is
                // visible at the same time.
                ProgressDialog()
            }

        }
    )

}

@ExperimentalMaterialApi
@ExperimentalAnimationApi
@RequiresApi(33)
@Composable
fun ScanDialog(show: MutableState<Boolean>, navController: NavController, viewModel: CreateSmartEnvelopeViewModel) {
    val context = LocalContext.current

    val weightState = viewModel.weightState.value

    val keyboardController = LocalSoftwareKeyboardController.current

    // Dismissing clears viewModel.show, not isScansVisible, which is the flag that decides whether
    // this dialog is composed.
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

                // The number keyboard is requested, but typed text is not filtered here; each
                // change is passed to onWeightEvent as entered.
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

                // The error text is shown only when it is non-empty, so an empty string means the
                // weight has no error.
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
                // ConfirmScans is sent before isValid is read, so the check sees the weight state
                // after the view model has handled the confirm; reading it first would test the
                // previous entry.
                TextButton(onClick = {
                    viewModel.onWeightEvent(
                        CreateSmartEnvelopeViewModel.SmartEnvelopeEvent.ConfirmScans
                    )
                    Log.d("dad", viewModel.isScansVisible.value.toString())
                    if(viewModel.weightState.value.isValid){
                        // Only a valid weight swaps the scanning image for the weight info; on an
                        // invalid entry both flags stay as they were and the dialog stays open
                        // with the error text below the field.
                        viewModel.isScanningImageVisible.value = false
                        viewModel.weightInfoVisible.value = true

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
