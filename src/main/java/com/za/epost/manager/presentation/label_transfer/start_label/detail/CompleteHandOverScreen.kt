/*
 * Shows the screen where a hand-over is completed: a form for the receiver's name and signature, a
 * confirm button at the bottom, and loading and error dialogs driven by the view model's state.
 * The form content passes its signature pad adapter back through a callback, and the button hands
 * that adapter and the context to the view model. The view model then updates its state, and this
 * screen reacts to that state. When the state reports success the screen pops itself off the back
 * stack.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_handover.composables.ChawTextBtn
import com.za.epost.manager.presentation.ui.theme.neutral_background
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import se.warting.signaturepad.SignaturePadAdapter

@Composable
fun CompleteHandOverScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: CompleteHandOverViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Reading `.value` during composition subscribes this screen to the name field, so it
    // recomposes whenever the view model replaces that state.
    val receiverName: TextFieldState = model.receiverNameState.value

    // Set by the form content once the signature pad is ready
    var signaturePadAdapter: SignaturePadAdapter? = null

    // The initial hint text, "to sign", is loaded from resources. It is passed to the form both as
    // the starting hint and as a separate value, so the form can put the hint back after changing
    // it.
    val toSign = ViewUtil(context).getString(context, R.string.receiver_sign)
    // The hint is remembered so it survives recomposition. The form receives the state holder
    // itself and can change it.
    val receiverSignHintForeground = remember { mutableStateOf(toSign) }
    val receiverSignHintBackground = remember { mutableStateOf("") }

    // This is a snapshot of the view model's state for this composition. The loading flag, error
    // and success flag below all come from it.
    val state = model.state.value

    Scaffold(
        topBar = {
            TopBarWithBackArrow(stringResource(R.string.transfered), navController)
        },
        backgroundColor = neutral_background,
        content = { paddingValues: PaddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                Spacer(Modifier.height(12.dp))
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colors.surface,
                            shape = RoundedCornerShape(10.dp),
                        )
                        .padding(12.dp),
                    content = {
                        CompleteHandOverFormContent(
                            receiverName,
                            context,
                            model,
                            { signaturePadAdapter = it },
                            receiverSignHintForeground,
                            toSign
                        )
                    },
                )
                // Weight 0.8 combined with bottom arrangement makes this column take the remaining
                // height and pin the button to the bottom of the screen.
                Column(
                    modifier = Modifier
                        .weight(0.8f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // On press, the adapter must already have been supplied by the form callback.
                    // If it is still null, the `!!` throws a NullPointerException.
                    ChawTextBtn(
                        text = "လွှဲပြောင်းမည်",
                        color = primary_color,
                        borderColor = primary_color,
                        textColor = white,
                        onPress = {
                            model.onCompleteHandOverBtnClick(
                                signaturePadAdapter!!,
                                context
                            )
                        },
                    )
                }



                // This effect runs only when success changes, so popBackStack is called once
                // when success becomes true.
                LaunchedEffect(state.success) {
                    if (state.success) {
                        navController.popBackStack()
                    }
                }


                // The loading dialog is shown while `isLoading` is true. The empty lambda means
                // the dialog does nothing when dismissed.
                DialogUtils.LoadingDialogV2(state.isLoading) {}
                // On dismiss, the error is cleared by copying `model.state.value` as it is at that
                // moment, not the composition-time `state`. This keeps any fields the view model
                // changed in the meantime, such as a finished load.
                DialogUtils.ErrorDialogV2(state.appError, authExpired, onDialogDismiss = {
                    model.setState(
                        model.state.value.copy(appError = null)
                    )
                })
            }
        })
}
