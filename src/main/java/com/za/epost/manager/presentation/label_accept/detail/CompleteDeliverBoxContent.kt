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
 * Holds the delivery-confirmation screen body. The Ref.ObjectRef and MutableState parameters are
 * holders shared with the caller, so assignments made here (adapter, file part, receiver payloads,
 * warning text) can be read back by the caller after the click handler returns.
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
    private val data: LabelDetail,
    private val warnText: MutableState<String>,
    private val showWarnDialog: MutableState<Boolean>,
) {

        /**
         * Draws into the caller's BoxWithConstraintsScope. Later siblings in that scope, such as
         * the loading overlay and error dialogs, are stacked over the form.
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

                // Both sides go through ViewUtil.getString, so the on-behalf section shows
                // whenever the converted selection equals the converted literal. The click handler
                // below compares the raw strings instead.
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
                    // The adapter only becomes available in onReady, so
                    // signaturePadAdapter.element can still be unset when the buttons are first
                    // pressed. Every use of it is null-safe.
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
                    // The hint is drawn on top of the pad. It is blanked when signing starts and
                    // restored from toSign on clear.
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
                    // Clears through the adapter. This triggers the pad's onClear, which restores
                    // the hint.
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

                    Spacer(modifier = Modifier.width(10.dp))

                    // There are two submit paths. The on-behalf path requires confirm == true, a
                    // non-zero labelId, and non-empty userName, jobTitle and secretariatCode. The
                    // other two selections only require a checkbox value. Any other selectedValue,
                    // including on-behalf without confirm == true, does nothing.
                    Button(
                        onClick = {
                            if (viewModel.selectedValue == "ကိုယ်စား" && viewModel.confirm == true) {
                                // A labelId of 0L is treated as no label chosen, and the user is
                                // warned instead of submitting.
                                if (viewModel.labelId != 0L) {
                                    if (viewModel.userName.isNotEmpty() && viewModel.jobTitle.isNotEmpty() && viewModel.secretariatCode.isNotEmpty()) {
                                        if (viewModel.selectedCheckBoxValue != null) {
                                            // If the adapter or its bitmap is null, nothing is
                                            // written, and the part below is built from an empty
                                            // byte array (0 bytes).
                                            val output = ByteArrayOutputStream()
                                            // JPEG at quality 100, the highest setting, so the
                                            // upload size is driven by the pad's pixel size rather
                                            // than by compression.
                                            signaturePadAdapter.element?.getSignatureBitmap()
                                                ?.compress(
                                                    Bitmap.CompressFormat.JPEG,
                                                    100,
                                                    output
                                                )
                                            // The status selects the request shape. "cbr" sends
                                            // receiver details plus the signature, "csr" sends
                                            // only the signature, and a status not listed here
                                            // sends nothing.
                                            when (viewModel.status) {
                                                "cbr" -> {
                                                    // Every branch uses the same form field name
                                                    // "RECEIVER_SIGN" and file name, so the server gets
                                                    // one image part regardless of status.
                                                    filePart.element =
                                                        MultipartBody.Part.createFormData(
                                                            "RECEIVER_SIGN",
                                                            "tmpImg.jpeg",
                                                            output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                        )

                                                    // Bulk details use the plain ReceiverSuccessModel
                                                    // with a timestamp. Single details use the multipart
                                                    // ReceiverSuccess with deliveryDateTime left null.
                                                    if (data.isBulkDetail) {
                                                        receiverModel.element = ReceiverSuccessModel(
                                                            isAccept = true,
                                                            labelIds = listOf(data.labelId.toInt()),
                                                            authorizedPersonName = viewModel.userName,
                                                            designation = viewModel.jobTitle,
                                                            billingId = data.billNo,
                                                            deliveryDateTime = DateUtil.getDateString(
                                                                DateUtil.PARSE_PATTERN,
                                                            )
                                                        )
                                                    } else {
                                                        // Each field is wrapped as a text RequestBody so it
                                                        // can travel as its own multipart part next to the
                                                        // signature file. The secretariat code is sent in
                                                        // the reason field.
                                                        receiver.element = ReceiverSuccess(
                                                            isAccept = true.toString().toRequestBody(),
                                                            labelIds = data.labelId.toString().toRequestBody(),
                                                            returnLabelIds = null,
                                                            authorizedPersonName = viewModel.userName.toRequestBody(),
                                                            designation = viewModel.jobTitle.toRequestBody(),
                                                            reason = viewModel.secretariatCode.toRequestBody(),
                                                            billingId = data.billNo.toRequestBody(),
                                                            deliveryDateTime = null
                                                        )
                                                    }

                                                    // Only one of receiver and receiverModel is assigned
                                                    // in this branch. The other is passed with whatever
                                                    // its holder already contains.
                                                    viewModel.onAcceptClick(
                                                        receiver.element,
                                                        filePart.element,
                                                        receiverModel.element
                                                    )
                                                }

                                                "csr" -> {
                                                    filePart.element =
                                                        MultipartBody.Part.createFormData(
                                                            "RECEIVER_SIGN",
                                                            "tmpImg.jpeg",
                                                            output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                        )

                                                    // For "csr" only the signature part is sent, and
                                                    // both payload arguments are explicitly null.
                                                    viewModel.onAcceptClick(
                                                        null,
                                                        filePart.element,
                                                        null
                                                    )
                                                }

                                                "cfr" -> {
                                                    // In this path the "cfr" branch only stores the part
                                                    // in filePart and makes no request.
                                                    filePart.element =
                                                        MultipartBody.Part.createFormData(
                                                            "RECEIVER_SIGN",
                                                            "tmpImg.jpeg",
                                                            output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                        )
                                                }
                                            }
                                        } else {
                                            // Warnings are shown by setting the text first and
                                            // then raising the flag, so the dialog opens with the
                                            // new message.
                                            warnText.value = "Please agree the contract"
                                            showWarnDialog.value = true
                                        }
                                    } else {
                                        warnText.value = "Enter All Details"
                                        showWarnDialog.value = true
                                    }
                                } else {
                                    warnText.value = "Can't not complete you choose a wrong label"
                                    showWarnDialog.value = true
                                }
                            } else if (viewModel.selectedValue == "ရွေးချယ်ထား" || viewModel.selectedValue == "တိုင်ပေး") {
                                // The secretariatCode is still sent on this path for single
                                // details, even though it is not checked here and may be empty.
                                if (viewModel.selectedCheckBoxValue != null) {
                                    val output = ByteArrayOutputStream()
                                    signaturePadAdapter.element?.getSignatureBitmap()?.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        output
                                    )
                                    when (viewModel.status) {
                                        "cbr" -> {

                                            filePart.element =
                                                MultipartBody.Part.createFormData(
                                                    "RECEIVER_SIGN",
                                                    "tmpImg.jpeg",
                                                    output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                )

                                            if (data.isBulkDetail) {
                                                receiverModel.element = ReceiverSuccessModel(
                                                    isAccept = true,
                                                    labelIds = listOf(data.labelId.toInt()),
                                                    authorizedPersonName = viewModel.userName,
                                                    designation = viewModel.jobTitle,
                                                    billingId = data.billNo,
                                                    deliveryDateTime = DateUtil.getDateString(
                                                        DateUtil.PARSE_PATTERN,
                                                    )
                                                )
                                            } else {
                                                receiver.element = ReceiverSuccess(
                                                    isAccept = true.toString().toRequestBody(),
                                                    labelIds = data.labelId.toString().toRequestBody(),
                                                    returnLabelIds = null,
                                                    authorizedPersonName = viewModel.userName.toRequestBody(),
                                                    designation = viewModel.jobTitle.toRequestBody(),
                                                    reason = viewModel.secretariatCode.toRequestBody(),
                                                    billingId = data.billNo.toRequestBody(),
                                                    deliveryDateTime = null
                                                )
                                            }


                                            // As in the other path, the holder that was not
                                            // assigned is passed with its current contents.
                                            viewModel.onAcceptClick(
                                                receiver.element,
                                                filePart.element,
                                                receiverModel.element
                                            )
                                        }

                                        "csr" -> {
                                            filePart.element =
                                                MultipartBody.Part.createFormData(
                                                    "RECEIVER_SIGN",
                                                    "tmpImg.jpeg",
                                                    output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                )

                                            viewModel.onAcceptClick(
                                                null,
                                                filePart.element,
                                                null
                                            )
                                        }

                                        "cfr" -> {
                                            filePart.element =
                                                MultipartBody.Part.createFormData(
                                                    "RECEIVER_SIGN",
                                                    "tmpImg.jpeg",
                                                    output.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                )
                                            // Unlike the on-behalf path, "cfr" here submits the
                                            // signature the same way "csr" does.
                                            viewModel.onAcceptClick(
                                                null,
                                                filePart.element,
                                                null
                                            )
                                        }
                                    }
                                } else {
                                    warnText.value = "Please agree the contract"
                                    showWarnDialog.value = true
                                }

                            }
                        },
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

                // The text goes through ViewUtil.getString before display, the same as other
                // labels. Dismissing only lowers the flag and leaves warnText as it is.
                ShowWarnDialog(
                    ViewUtil(context).getString(context, warnText.value),
                    showWarnDialog.value,
                    navController,
                    remember { { showWarnDialog.value = false } }
                )

                // This condition and the one below are exclusive on status. At most one effect is
                // active, so exactly one toast shows before leaving the screen.
                if (viewModel.sendState.value.returnDetail != null && viewModel.status != "cfr")
                    // The Unit key makes the effect run once when the condition first becomes
                    // true. Recompositions while it stays true do not repeat the toast or pop
                    // again.
                    LaunchedEffect(Unit) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.thanks_for_your_return),
                            Toast.LENGTH_SHORT
                        ).show()
                        // popBackStack runs after show(), which does not block, so the toast stays
                        // visible after the screen is gone.
                        navController.popBackStack()
                    }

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


            // This is drawn after the column, so it covers the form while the request is in
            // progress.
            if (viewModel.sendState.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    DialogUtils.LoadingLottie()
                }
            }

            // Errors from loading the label detail. Auth expiry is delegated to the caller, and
            // retry goes through the view model.
            DialogUtils.ErrorDialogV2(
                labelDetail.appError,
                remember(authuExpired) { { authuExpired() } },
                { viewModel.retry() }
            )

            // A separate dialog for errors from the submit request. It shares the same expiry and
            // retry handling, so both dialogs can appear at once if both states carry an error.
            DialogUtils.ErrorDialogV2(
                viewModel.sendState.value.appError,
                remember(authuExpired) { { authuExpired() } },
                { viewModel.retry() }
            )

        }

    }
