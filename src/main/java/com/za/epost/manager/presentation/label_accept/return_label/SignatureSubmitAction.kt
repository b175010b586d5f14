/*
 * Handles the submit press for the sent-back-to-customer request. While the sign hint is still
 * set, it only raises a warning dialog. Otherwise it saves the pad's signature as a PNG file and
 * picks the sender from either the on-behalf-of form or the view model's stored sender. It then
 * calls viewModel.sentbacktoCustomer with one image part and two text parts, and writes its
 * intermediate results into the Ref holders it was given.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.SenderReturn
import com.za.epost.manager.domain.models.SenderSourceReturn
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import se.warting.signaturepad.SignaturePadAdapter

/**
 * signaturePadAdapter, signHint and selectedIndex are only read, while filePart, senderReturn,
 * senderSourceReturn, sourceJson, warnText and showWarnDialog are written for the caller to see.
 */
internal class SignatureSubmitAction(
    private val context: Context,
    private val signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter?>,
    private val filePart: Ref.ObjectRef<MultipartBody.Part?>,
    private val viewModel: SentbacktoCustomerViewModel,
    private val senderReturn: Ref.ObjectRef<SenderReturn?>,
    private val senderSourceReturn: Ref.ObjectRef<SenderSourceReturn?>,
    private val sourceJson: Ref.ObjectRef<String?>,
    private val signHint: MutableState<String>,
    private val warnText: MutableState<String>,
    private val showWarnDialog: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // A non-empty hint means the pad has not been signed yet
        if (signHint.value != "") {
            // Only the warning text and dialog flag change here; no file is written and no request
            // is made.
            warnText.value = ViewUtil(context = context)
                .getString(context, "လက်မှတ်ထိုးပေးရန် လိုအပ်ပါသည်")
            showWarnDialog.value = true
        } else {
            try {
                val applicationContext = context.applicationContext
                // The name is fixed to "sig" under the app data directory, so each submit
                // truncates and overwrites the previous image.
                val file = File(applicationContext.dataDir, "sig")
                val fos = FileOutputStream(file)
                val bitmap = signaturePadAdapter.element?.getSignatureBitmap()
                // With no adapter assigned the bitmap is null, the !! throws, and the catch below
                // logs it without sending; the scale ignores aspect ratio, so 1000x400 becomes
                // 500x500.
                val out_bitmap = Bitmap.createScaledBitmap(bitmap!!, 500, 500, false)
                out_bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
                fos.flush()
                fos.close()

                // The part is named "sign_image" and carries file.name, which is "sig".
                filePart.element = MultipartBody.Part.createFormData(
                    "sign_image",
                    file.name,
                    RequestBody.create("image/*".toMediaTypeOrNull(), file)
                )

                // Index 1 uses the on-behalf-of fields; any other value uses the
                // stored sender.
                if (selectedIndex.value == 1) {
                    // Every field must have an empty error text and a non-empty value before its
                    // values are used.
                    if (viewModel.onBehalfOf_name.value.error.isEmpty()
                        && viewModel.onBehalfOf_phone.value.error.isEmpty()
                        && viewModel.onBehalfOf_nrc_no.value.error.isEmpty()
                        && viewModel.onBehalfOf_name.value.text.isNotEmpty()
                        && viewModel.onBehalfOf_phone.value.text.isNotEmpty()
                        && viewModel.onBehalfOf_nrc_no.value.text.isNotEmpty()
                    ) {
                        senderReturn.element = SenderReturn(
                            sender_name = viewModel.onBehalfOf_name.value.text,
                            sender_phone = viewModel.onBehalfOf_phone.value.text,
                            sender_address = "",
                            nrc = viewModel.onBehalfOf_nrc_no.value.text
                        )
                    } else {
                        // After this warning nothing is sent.
                        Toast.makeText(context, "Please Check Receiver Info!", Toast.LENGTH_LONG)
                            .show()
                        // filePart has already been replaced at this point, while senderReturn
                        // keeps its previous value.
                        return
                    }
                } else {
                    // Here nrc is sent empty, whereas the on-behalf-of branch sends an empty
                    // address instead.
                    senderReturn.element = SenderReturn(
                        sender_name = viewModel.sender_name,
                        sender_phone = viewModel.sender_phone,
                        sender_address = viewModel.sender_address,
                        nrc = ""
                    )
                }

                // The chosen sender is wrapped in SenderSourceReturn, and Gson turns it into the
                // JSON string sent as a text/plain part.
                senderSourceReturn.element = SenderSourceReturn(senderReturn.element!!)
                val gson = Gson()

                sourceJson.element = gson.toJson(senderSourceReturn.element!!)
                val sentback =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), sourceJson.element!!)
                val signature_type = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    "sentback_to_customer"
                )
                Log.d("FileImage", file.toString())
                // Reached only after the file is written and a sender is chosen; viewModel.id is
                // passed with the three parts in this order.
                viewModel.sentbacktoCustomer(
                    viewModel.id,
                    signature_type,
                    sentback,
                    filePart.element!!
                )
            } catch (e: Exception) {
                // Any failure, such as a missing bitmap or a failed write, is only printed and
                // logged, and the user sees no warning.
                e.printStackTrace()
                Log.d("file", "Save file error!")
            }
        }
    }
}
