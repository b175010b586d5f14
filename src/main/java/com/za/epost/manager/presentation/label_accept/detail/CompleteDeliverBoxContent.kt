/*
 * Lays out the delivery-completion screen. It shows a receiver-type radio section, an optional
 * on-behalf-of section, a signature pad with a hint overlay, clear and confirm buttons and a
 * warning dialog, with loading and error overlays on top. CompleteDeliverContent wraps the
 * incoming values in remembered Ref.ObjectRef holders and builds a CompleteDeliverBoxContent
 * around them on each composition. The pad callbacks, the clear button and SubmitDeliver all share
 * those holders, so an adapter stored by onReady reaches later clicks without forcing
 * recomposition. When the send state gains a returnDetail, a one-shot effect shows a toast and
 * pops back, choosing the message and the previous entry's "success" flag by viewModel.status.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DateUtil
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.ReceiverSuccess
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import com.za.epost.manager.presentation.label_accept.return_label.ShowWarnDialog
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

/**
 * Keeps no state of its own: every changing value lives in the MutableState or Ref holders passed
 * in, so a fresh instance per recomposition still sees the same values. signHint is MutableState
 * so that writing it redraws the hint text, while toSign is a plain Ref holding the hint to
 * restore.
 */
internal class CompleteDeliverBoxContent(
    private val viewModel: CompleteDeliverViewModel,
    private val labelDetail: LabelDetailState,
    private val authuExpired: () -> Unit,
    private val context: Context,
    private val navController: NavController,
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter>,
    private val signHint: MutableState<String>,
    private val toSign: Ref.ObjectRef<String>,
    private val filePart: Ref.ObjectRef<MultipartBody.Part?>,
    private val receiver: Ref.ObjectRef<ReceiverSuccess?>,
    private val receiverModel: Ref.ObjectRef<ReceiverSuccessModel?>,
    private val data: LabelDetail?,
    private val warnText: MutableState<String>,
    private val showWarnDialog: MutableState<Boolean>,
) {

        /**
         * Emits the column first and then, as siblings in the caller's box, the loading overlay
         * and both error dialogs, so those draw over the form.
         */
        @Composable
        fun invoke(scope: BoxWithConstraintsScope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(greyTextField)
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                RadioBtnSection(viewModel)

                Spacer(modifier = Modifier.height(16.dp))

                // Shows the on-behalf section only when the selected value and the fixed literal
                // compare equal after both pass through the same getString call, so both sides of
                // the check get the same treatment.
                if (ViewUtil(context).getString(
                        context,
                        viewModel.selectedValue
                    ) == ViewUtil(context).getString(context, "ကိုယ်စား")
                ) {
                    onBehalfOfSection(viewModel)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                ) {
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            "လက်မှတ်ထိုးရန်"
                        )
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))


                // The pad area is a fixed 220dp high with a red rounded border. Centre alignment
                // puts the hint text, which comes after the pad and so draws on top of it, in the
                // middle of the signing area.
                Box(
                    modifier = Modifier
                        .height(220.dp)
                        .padding(start = 18.dp, top = 5.dp, end = 18.dp)
                        .border(
                            border = BorderStroke(1.dp, Color.Red),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .background(white),
                    contentAlignment = Alignment.Center
                ) {
                    // onReady stores the adapter in the shared holder, which is how the clear
                    // button and SubmitDeliver reach this same pad. onStartSigning blanks the hint
                    // so it does not cover strokes, and remember keeps one lambda instance across
                    // recompositions.
                    SignaturePadView(
                        clearOnDoubleClick = true,
                        onReady = { adapter ->
                            signaturePadAdapter.element = adapter
                        },
                        onStartSigning = remember { { signHint.value = "" } },
                        // Restores the saved hint once the pad is cleared
                        onClear = {
                            signHint.value = toSign.element
                        }
                    )
                    // Reads signHint, so this text disappears as soon as signing starts and
                    // returns when onClear writes the saved hint back.
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            signHint.value
                        ),
                        color = greyTextField,
                        fontSize = 14.sp
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))


                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The safe call matters because the holder starts with whatever adapter the
                    // caller passed, which may be null. A tap before onReady has stored an adapter
                    // therefore does nothing.
                    OutlinedButton(
                        onClick = {
                            signaturePadAdapter.element?.clear()
                        },
                        modifier = Modifier
                            .width(100.dp),
                        border = BorderStroke(1.dp, Color.Red),
                        shape = RoundedCornerShape(10.dp),
                    ) {
                        Text(
                            text = ViewUtil(context).getString(context, "ရှင်းမည်"),
                            color = Color.Red,
                        )
                    }

                    // The confirm button after this spacer gets its onClick from a SubmitDeliver
                    // call made during composition. A new handler is therefore built on each
                    // recomposition. It receives the holders themselves, not their contents, so it
                    // can see an adapter or file part stored after it was built.
                    Spacer(modifier = Modifier.width(10.dp))

                    // SubmitDeliver saves the signature and sends the label as delivered, to the
                    // destination or to the person receiving on its behalf.
                    Button(
                        onClick = SubmitDeliver(
                            viewModel, context, signaturePadAdapter, filePart, receiver,
                            receiverModel, data, signHint, warnText, showWarnDialog
                        ),
                        modifier = Modifier
                            .clip(RoundedCornerShape(25.dp))
                            .width(120.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = yellow)
                    ) {
                        Text(
                            text = ViewUtil(context).getString(context, "အတည်ပြုမည်"),
                            color = Color.White,
                            fontSize = 16.sp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Passes the warning text through getString and uses showWarnDialog as the
                // visibility flag. The remembered dismiss lambda hides the dialog by writing false
                // back into that same state.
                ShowWarnDialog(
                    ViewUtil(context).getString(context, warnText.value),
                    showWarnDialog.value,
                    navController,
                    remember { { showWarnDialog.value = false } }
                )

                // A LaunchedEffect keyed on Unit runs once while its branch stays in composition.
                // If returnDetail goes null and comes back, the effect leaves and re-enters, so it
                // runs again. The two branches split on status == "cfr", so at most one of them
                // fires.
                if (viewModel.sendState.value.returnDetail != null && viewModel.status != "cfr")
                    LaunchedEffect(Unit) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.thanks_for_your_return),
                            Toast.LENGTH_SHORT
                        ).show()
                        // popBackStack runs after show(), which does not block, so the toast stays
                        // visible after the screen is gone. The detail below reloads as delivered.
                        navController.previousBackStackEntry?.savedStateHandle?.set("success", "success")
                        navController.popBackStack()
                    }

                // For "cfr" the message differs and the screen pops without setting "success" on
                // the previous entry, so that entry gets no signal to reload.
                if (viewModel.sendState.value.returnDetail != null && viewModel.status == "cfr")
                    LaunchedEffect(Unit) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.thanks_for_receive_the_label),
                            Toast.LENGTH_SHORT
                        ).show()
                        navController.popBackStack()
                    }
            }


            // Fills the whole box after the column, so while sendState.isLoading is true the
            // spinner covers the form.
            if (viewModel.sendState.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    DialogUtils.LoadingLottie()
                }
            }

            // One error dialog shows the label-detail error and the next shows the send error.
            // Both retry through viewModel.retry, and remember(authuExpired) rebuilds the expiry
            // wrapper only when a different authuExpired lambda is passed.
            DialogUtils.ErrorDialogV2(
                labelDetail.appError,
                remember(authuExpired) { { authuExpired() } },
                { viewModel.retry() }
            )

            DialogUtils.ErrorDialogV2(
                viewModel.sendState.value.appError,
                remember(authuExpired) { { authuExpired() } },
                { viewModel.retry() }
            )

        }

    }

/**
 * Draws CompleteDeliverBoxContent with holders that live across recompositions, starting from the
 * values the screen passes in.
 */
@Composable
internal fun BoxWithConstraintsScope.CompleteDeliverContent(
    viewModel: CompleteDeliverViewModel,
    labelDetail: LabelDetailState,
    authuExpired: () -> Unit,
    context: Context,
    navController: NavController,
    signaturePadAdapter: SignaturePadAdapter?,
    signHint: MutableState<String>,
    toSign: String,
    filePart: MultipartBody.Part?,
    receiver: ReceiverSuccess?,
    receiverModel: ReceiverSuccessModel?,
    data: LabelDetail?,
    warnText: MutableState<String>,
    showWarnDialog: MutableState<Boolean>,
) {
    // remember has no keys, so each holder takes its parameter only on first composition. Later
    // values passed in are ignored, while values written into a holder persist. For example, if
    // the screen first passes a null adapter and later a real one, adapterRef keeps null until the
    // pad's onReady fills it.
    val adapterRef = remember { Ref.ObjectRef<SignaturePadAdapter>().apply { element = signaturePadAdapter } }
    val toSignRef = remember { Ref.ObjectRef<String>().apply { element = toSign } }
    val filePartRef = remember { Ref.ObjectRef<MultipartBody.Part?>().apply { element = filePart } }
    val receiverRef = remember { Ref.ObjectRef<ReceiverSuccess?>().apply { element = receiver } }
    val receiverModelRef = remember { Ref.ObjectRef<ReceiverSuccessModel?>().apply { element = receiverModel } }
    // Builds the content object anew on each recomposition, holding only references, and passes
    // this BoxWithConstraintsScope as the scope argument.
    CompleteDeliverBoxContent(
        viewModel, labelDetail, authuExpired, context, navController, adapterRef, signHint, toSignRef,
        filePartRef, receiverRef, receiverModelRef, data, warnText, showWarnDialog
    ).invoke(this)
}
