/*
 * Completes a delivery. When the sign hint is empty, it saves the pad's signature as a file, wraps
 * it as a multipart part and calls completeSendingLabel. The receiver comes either from the view
 * model's entered fields or from the label's destination. When the hint is not empty, it sets a
 * warning text and opens the warning dialog instead. Results are written into Ref.ObjectRef and
 * MutableState holders shared with the screen and the small callback classes.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.ReceiverSuccess
import com.za.epost.manager.domain.models.ReceiverSuccessModel
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import se.warting.signaturepad.SignaturePadAdapter

internal class SubmitDeliver(
    private val viewModel: CompleteDeliverViewModel,
    private val  context: Context,
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter>,
    private val filePart: Ref.ObjectRef<MultipartBody.Part?>,
    private val receiver: Ref.ObjectRef<ReceiverSuccess?>,
    private val receiverModel: Ref.ObjectRef<ReceiverSuccessModel?>,
    private val data: LabelDetail?,
    private val signHint: MutableState<String>,
    private val warnText: MutableState<String>,
    private val showWarnDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // True when the selected value matches a fixed Burmese option, with both passed through
        // ViewUtil.getString. In that case validate() runs first, so validated is current before
        // the check further down.
        val isError =
            ViewUtil(context = context).getString(context, viewModel.selectedValue) == ViewUtil(context).getString(
                context,
                "ကိုယ်စား"
            )
        if (isError) {
            viewModel.validate()
        }

        // Only an empty hint leads to submission; any other text goes to the warning branch.
        if (getSignHint(signHint) == "") {
            try {
                // The fixed file named sig in the app's data directory is truncated by
                // FileOutputStream, so each submit overwrites the previous signature.
                val filesDir = context.applicationContext.dataDir
                val fileName  = "sig"
                val file = File(filesDir, fileName)
                val fOut = FileOutputStream(file)

                // Scales the signature to exactly 500 by 500 pixels regardless of its aspect
                // ratio. For example, a 1000 by 400 drawing is halved in width and scaled up 1.25
                // times in height.
                val scaledBitmap = signaturePadAdapter.element?.getSignatureBitmap()?.let { bitmap ->
                    Bitmap.createScaledBitmap(
                        bitmap,
                        500, // Set your desired width
                        500,   // Set your desired height
                        false          // Set to true for smoother scaling
                    )
                }

                // PNG is lossless, so the quality value 85 is ignored. The stream is closed before
                // the file is read into the request body.
                scaledBitmap!!.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
                fOut.close()

                // The part is kept in the shared reference so that it outlives this call.
                filePart.element =
                    MultipartBody.Part.createFormData(
                        name = "sign_image",
                        filename = file.name,
                        body = RequestBody.create(
                            "image/*".toMediaTypeOrNull(), file
                        )
                    )

                val state = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    "delivered"
                )


                // The receiver comes from the view model's name and phone. The request is sent
                // only if validated is true; otherwise nothing is submitted and no warning is
                // shown here.
                if (isError) {
                    receiver.element = ReceiverSuccess(
                        name = viewModel.name,
                        phone = viewModel.phone
                    )
                    receiverModel.element = ReceiverSuccessModel(receiver = receiver.element!!)
                    Log.d("isError>>>>", receiver.element.toString())
                    if (viewModel.validated.value) {
                        Log.d(">>>>>>>>", receiver.element.toString())
                        viewModel.completeSendingLabel(
                            id = data!!.id.toString(),
                            status = state,
                            receiver = receiverModel.element!!,
                            body = filePart.element!!
                        )
                    }
                } else {
                    // The receiver is the label's destination, with its phone numbers joined by
                    // commas, so a list of a and b becomes "a,b". This branch submits without
                    // validation.
                    receiver.element = ReceiverSuccess(
                        name = data!!.destination_name,
                        phone = data?.destination_phone!!.joinToString(separator = ",")
                    )
                    receiverModel.element = ReceiverSuccessModel(receiver = receiver.element!!)
                    viewModel.completeSendingLabel(
                        id = data!!.id.toString(),
                        status = state,
                        receiver = receiverModel.element!!,
                        body = filePart.element!!
                    )
                }
                Log.e(
                    "receiverOther",
                    "${data!!.label_id} $state ${receiverModel.element} ${filePart.element}"
                )

                Log.d("FileImage", file.toString())
            } catch (e: java.lang.Exception) {
                // Any exception in the try block is printed and logged, and the method returns
                // without opening the warning dialog.
                e.printStackTrace()
                Log.d("file", "Save file error!")
            }
        } else  {
            // Sets a fixed Burmese warning text, then opens the dialog that DismissWarnDialog
            // closes.
            setWarnText(
                warnText,
                ViewUtil(context = context).getString(context, "ယူဆောင်ပြီးကြောင်းလက်မှတ်ထိုးပါ")
            )
            setShowWarnDialog(showWarnDialog, true)

        }


    }

}

// Accessors behind the delegated state shared by SubmitDeliver and the signature pad callbacks.
internal fun getSignHint(signHint: MutableState<String>): String = signHint.value

internal fun setSignHint(signHint: MutableState<String>, text: String) {
    signHint.value = text
}

internal fun setWarnText(warnText: MutableState<String>, text: String) {
    warnText.value = text
}

internal fun setShowWarnDialog(showWarnDialog: MutableState<Boolean>, show: Boolean) {
    showWarnDialog.value = show
}
